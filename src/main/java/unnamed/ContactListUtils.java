package unnamed;

import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the contact lists.
 */
public class ContactListUtils {

    /**
     * The letter a user is filed under: the first letter of the name, or "#".
     */
    public static String indexLetter(User user) {
        String name = user.getDisplayName("", false, 0);
        char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /**
     * The index letters of the users, in their order, leaving out the user excludeVid (-1: none).
     */
    public static ArrayList<String> buildIndexTitles(List<User> users, long excludeVid) {
        ArrayList<String> titles = new ArrayList<>();
        for (User user : users) {
            String letter = indexLetter(user);
            if (user.getRemoteId() != excludeVid && !titles.contains(letter)) {
                titles.add(letter);
            }
        }
        return titles;
    }
}
