/*
 * Provides string helpers that tolerate null, plus UTF-8 conversion between strings and byte
 * fields, a reversible character mask and a hex formatter. Null input gives "", an empty array or
 * a null-tolerant answer, except that convert returns null for null.
 */
package unnamed;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

/**
 * String helpers; protobuf byte fields are UTF-8.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        // trim strips only characters up to U+0020, so "  \n" is blank but a text made only of
        // U+3000 spaces is not.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean equals(String a, String b) {
        // TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(a, b);
    }

    public static String bytesToString(byte[] bytes) {
        // The String constructor replaces malformed UTF-8 with U+FFFD rather than throwing.
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    public static byte[] stringToBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    public static String asString(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    public static String toDisplayString(byte[] bytes) {
        // Decodes as UTF-8 first, then removes leading and trailing characters up to U+0020.
        return bytesToString(bytes).trim();
    }

    /**
     * Masks a text kept in an intent extra; applying it twice gives the text back.
     */
    public static String convert(String text) {
        if (text == null) {
            return null;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= 0x5A;
        }
        return new String(chars);
    }

    /**
     * The bytes as upper-case hex, two digits each.
     */
    public static String Bytes2HexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02X on a Byte prints its unsigned value, so {0x0A, -1} gives "0AFF". An empty array
            // gives "".
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
