/*
 * Adds nothing to the local User; the constructor passes the WwUser.User message straight up.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.model.pb.WwUser;

/**
 * The other name callers give the contact core's User.
 */
public class User extends com.tencent.weworklocal.foundation.model.User {

    public User(WwUser.User info) {
        super(info);
    }
}
