/*
 * An immutable value: both fields are final and set in the constructor, and the class exposes only
 * getters.
 */
package com.tencent.wework.enterprisemgr.model;

/**
 * One enterprise of the user: its short name and whether the user's account in it is active.
 */
public class EnterpriseEntity {

    private final String corpShortName;
    private final boolean active;

    public EnterpriseEntity(String corpShortName, boolean active) {
        this.corpShortName = corpShortName;
        this.active = active;
    }

    public String getCorpShortName() {
        return corpShortName;
    }

    public boolean isActiveEntityStatus() {
        return active;
    }
}
