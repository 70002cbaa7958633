/*
 * Base for a row that holds other rows. Subclasses return the children from getItems, and a child
 * may be another folder.
 */
package com.tencent.wework.setting.model;

/**
 * A debug row that opens a list of its own items.
 */
public abstract class FolderDebugItem extends DebugItem {

    public FolderDebugItem(String title) {
        super(title);
    }

    public abstract DebugItem[] getItems();
}
