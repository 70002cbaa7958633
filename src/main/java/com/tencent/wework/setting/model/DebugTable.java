/*
 * Base for a titled section of the debug screen. The title is fixed at construction, and each
 * subclass supplies its rows through getItems.
 */
package com.tencent.wework.setting.model;

/**
 * A titled group of rows on the debug screen.
 */
public abstract class DebugTable {

    private final String title;

    public DebugTable(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public abstract DebugItem[] getItems();
}
