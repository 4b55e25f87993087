/*
 * A plain Activity subclass that adds no behavior of its own.
 */
package com.evmeria.android.common;

import android.app.Activity;

public class EasyActivity extends Activity {
}
