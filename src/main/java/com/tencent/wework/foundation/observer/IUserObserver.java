/*
 * Callback for changes to a user: each method receives the changed user, and the online one also
 * receives the new status.
 */
package com.tencent.wework.foundation.observer;

import com.tencent.wework.foundation.model.User;

/**
 * Hears changes of a user: its properties, work status and online status.
 */
public interface IUserObserver {

    void onPropertyChanged(User user);

    void onWorkStatusChange(User user);

    void onOnlineStatusChange(User user, int status);
}
