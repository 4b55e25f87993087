/*
 * Declares no methods; LogFile keeps a field of this type, set to null.
 */
package com.evmeria.android.common.log;

public interface LogSink {
}
