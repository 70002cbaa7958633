package com.tencent.mm.sdk.platformtools;

/**
 * Stands in for the mini-program runtime's log: a message, formatted when values follow it,
 * written to android.util.Log.
 */
public class Log {

    public static void i(String tag, String format, Object... args) {
        android.util.Log.i(tag, args.length == 0 ? format : String.format(format, args));
    }
}
