/*
 * Provides display helpers that pass straight to StringUtil and keep its null handling: null bytes
 * and null text become "".
 */
package unnamed;

/**
 * Text helpers for display.
 */
public class TextUtil {

    public static String bytesToString(byte[] bytes) {
        return StringUtil.bytesToString(bytes);
    }

    public static boolean isEmpty(CharSequence text) {
        return StringUtil.isEmpty(text);
    }

    /**
     * The text as shown: null becomes "".
     */
    public static String format(CharSequence text) {
        return StringUtil.asString(text);
    }
}
