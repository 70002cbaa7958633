package unnamed;

/**
 * Contact-list helpers shared by the screens.
 */
public class ContactListUtils {

    private static boolean active;

    /**
     * Marks the app as in use by the person, as a screen that keeps the display on does.
     */
    public static void setActive(boolean isActive) {
        active = isActive;
    }
}
