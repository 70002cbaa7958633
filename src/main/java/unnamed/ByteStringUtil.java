/*
 * Forwards to StringUtil.bytesToString unchanged, so both names give the same text.
 */
package unnamed;

/**
 * The other name callers give StringUtil's byte conversion.
 */
public class ByteStringUtil {

    public static String bytesToString(byte[] bytes) {
        return StringUtil.bytesToString(bytes);
    }
}
