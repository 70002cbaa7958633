/*
 * A callback carrying a lookup code together with the User found.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.weworklocal.foundation.model.User;

/**
 * The answer to a user lookup: a code (0 is OK) and the user.
 */
public interface IGetUserCallback {
    void onResult(int retCode, User user);
}
