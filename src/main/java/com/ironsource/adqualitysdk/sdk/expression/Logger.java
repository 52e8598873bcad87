/*
 * Thin static wrapper that sends a message and throwable to Android's error log under the caller's
 * tag.
 */
package com.ironsource.adqualitysdk.sdk.expression;

import android.util.Log;

/** Logs expression errors to Android's log. */
public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
