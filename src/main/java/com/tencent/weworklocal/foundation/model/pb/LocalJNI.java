/*
 * Plain message classes that name conversations by type and remote id; a key list starts empty, so
 * it can be looped over with no null check.
 */
package com.tencent.weworklocal.foundation.model.pb;

/**
 * Messages of the local core: conversations named by type and remote id.
 */
public final class LocalJNI {

    public static final class ConversationKey extends PbMessage {
        public long remoteId;
        public int type;
    }

    public static final class ConversationKeyList extends PbMessage {
        public ConversationKey[] converationKeyList = new ConversationKey[0];
    }
}
