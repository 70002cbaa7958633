/*
 * Base for debug rows with a switch. The row stores the current state itself, and setChecked both
 * updates it and passes the new value to the subclass's onSwitchChange.
 */
package com.tencent.wework.setting.model;

import android.app.Activity;

/**
 * A debug row with a switch; the row keeps the switch's state and tells onSwitchChange of each flip.
 */
public abstract class SwitchDebugItem extends DebugItem {

    private boolean checked;

    /**
     * The initial state is taken as given, and onSwitchChange is not called for it.
     */
    public SwitchDebugItem(String title, boolean checked) {
        super(title);
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(Activity activity, boolean checked) {
        // The state is stored before the callback runs, so isChecked inside onSwitchChange already
        // returns the new value. The callback also runs when the value has not changed.
        this.checked = checked;
        onSwitchChange(activity, checked);
    }

    public abstract void onSwitchChange(Activity activity, boolean state);
}
