package unnamed;

/**
 * The other name callers give StringUtil2's byte conversion.
 */
public class ByteStringUtil {

    public static String bytesToString(byte[] bytes) {
        return StringUtil2.bytesToString(bytes);
    }
}
