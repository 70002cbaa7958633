/*
 * Static formatting with no state. The only grouping rule is 3-4-4 for exactly eleven ASCII
 * digits.
 */
package unnamed;

/**
 * Shows mobile numbers in groups.
 */
public class PhoneFormatUtil {

    /**
     * An eleven-digit mobile as "138 0000 0001"; any other text as it is.
     */
    public static String formatMobile(String mobile) {
        if (mobile == null || !mobile.matches("\\d{11}")) {
            // Null becomes an empty string, and a twelve-digit or already spaced number is
            // returned unchanged.
            return mobile == null ? "" : mobile;
        }
        return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
    }
}
