/*
 * Writes an error with its stack trace to the Android log under the given tag.
 */
package org.telegram.messenger;

import android.util.Log;

public class Logger {

    public static void error(String tag, Throwable e) {
        Log.e(tag, "error", e);
    }
}
