/*
 * The value of one chat as ConversationManager builds it: type, title, avatar link and member head
 * links. The fields are final, but the head list is stored as passed, not copied.
 */
package unnamed;

import java.util.List;

/**
 * A chat: a single chat (type 0) or a group (type 1), with its title and heads.
 */
public class Conversation {

    private final int type;
    private final String title;
    private final String avatarUrl;
    private final List<String> memberHeadUrls;

    public Conversation(int type, String title, String avatarUrl, List<String> memberHeadUrls) {
        this.type = type;
        this.title = title;
        this.avatarUrl = avatarUrl;
        this.memberHeadUrls = memberHeadUrls;
    }

    public int getConversationType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public List<String> getMemberHeadUrls() {
        return memberHeadUrls;
    }

    // The debug screen's conversation dump shows this.
    @Override
    public String toString() {
        // Null fields print as null, and the list prints through its own toString.
        return "Conversation{type=" + type + ", title=" + title + ", avatarUrl=" + avatarUrl
                + ", memberHeadUrls=" + memberHeadUrls + "}";
    }
}
