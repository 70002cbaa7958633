package unnamed;

/**
 * The other name callers give the string helpers of StringUtil2.
 */
public class StringUtil {

    public static String bytesToString(byte[] bytes) {
        return StringUtil2.bytesToString(bytes);
    }

    public static boolean isEmpty(CharSequence text) {
        return StringUtil2.isEmpty(text);
    }
}
