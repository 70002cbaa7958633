/*
 * A single callback method through which a login reports all its result codes and the user at
 * once.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.weworklocal.foundation.model.pb.Common;

/**
 * The answer to a login: the server's code (0 when logged in), two further codes, the account
 * name and the user the server returned, if any.
 */
public interface ICommonLoginWithUserInfoCallback {
    void onLogin(int errCode, int appDataCode, int localDataCode, String account, Common.UserInfo user);
}
