/*
 * Logs at debug or error level; String.valueOf turns a null tag or message into the text "null".
 */
package com.bravalia.hindicalender.Utilis;

import android.util.Log;

public class LogUtil {

    public static void debug(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
