/*
 * Reuses LoginWithWxLoginDataCallback unchanged except for the request code, which is fixed at 104
 * here.
 */
package unnamed;

import com.tencent.wework.login.controller.LocalLoginInitialBindAccountActivity;

/**
 * The answer to a domain-directory login that binds a Wx user; opens the enterprise under
 * request code 104.
 */
public class AdDomainLoginCallback extends LoginWithWxLoginDataCallback {

    public AdDomainLoginCallback(LocalLoginInitialBindAccountActivity activity) {
        super(activity, 104);
    }
}
