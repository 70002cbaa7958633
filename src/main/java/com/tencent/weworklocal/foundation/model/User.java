package com.tencent.weworklocal.foundation.model;

/**
 * A user as the contact services hand it out.
 */
public class User {

    private final long remoteId;
    private final String displayName;
    private final long corpId;
    private final String corpName;

    public User(long remoteId, String displayName, long corpId, String corpName) {
        this.remoteId = remoteId;
        this.displayName = displayName;
        this.corpId = corpId;
        this.corpName = corpName;
    }

    public long getRemoteId() {
        return remoteId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getCorpId() {
        return corpId;
    }

    /**
     * The user's corp name when the service knows it, else null.
     */
    public String getCorpName() {
        return corpName;
    }
}
