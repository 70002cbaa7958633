/*
 * Base for every debug row. It holds only the title, fixed at construction, and subclasses add the
 * behaviour.
 */
package com.tencent.wework.setting.model;

/**
 * One row of the debug screen, shown by its title.
 */
public abstract class DebugItem {

    private final String title;

    public DebugItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
