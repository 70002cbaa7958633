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

    /**
     * The bytes as upper-case hex, two digits each.
     */
    public static String Bytes2HexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
