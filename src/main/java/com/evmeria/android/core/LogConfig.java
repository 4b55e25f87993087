/*
 * Tag and priority level that LoggingInterceptor uses when logging request URLs.
 */
package com.evmeria.android.core;

final class LogConfig {
	String tag;
	int level;

}
