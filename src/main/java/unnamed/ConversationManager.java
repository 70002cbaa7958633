/*
 * A process-wide map from id to Conversation, filled lazily: on a miss getConversation builds a
 * single chat from the contact service and caches it. Both methods synchronize on the instance, so
 * the map is only touched under its lock.
 */
package unnamed;

import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in user's chats by id; the single chat with a contact has the contact's id.
 */
public class ConversationManager {

    private static final ConversationManager INSTANCE = new ConversationManager();

    /**
     * Guarded by the instance lock; the code here only ever puts single chats into it.
     */
    private final Map<Long, Conversation> conversations = new HashMap<>();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    /**
     * The chat, or null; a single chat with a contact is opened on first use.
     */
    public synchronized Conversation getConversation(long id) {
        Conversation conversation = conversations.get(id);
        // The contact service is asked only on a miss. An id with no contact gives null and
        // nothing is cached, so later calls ask again.
        User user = conversation == null ? ContactService.getService().getUser(id) : null;
        if (user != null) {
            // Type 0, a single chat: the title and avatar come from the contact, and the head list
            // holds just that one avatar.
            conversation = new Conversation(0, user.getDisplayName("", false, 0), user.getHeadUrl(),
                    Collections.singletonList(user.getHeadUrl()));
            conversations.put(id, conversation);
        }
        return conversation;
    }

    // Members the debug screen calls.

    public synchronized List<Conversation> getConversations() {
        // Returns a copy, so callers can iterate without the lock; the order follows the HashMap,
        // not creation.
        return new ArrayList<>(conversations.values());
    }
}
