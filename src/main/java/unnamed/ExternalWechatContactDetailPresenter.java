/*
 * Adds nothing to ContactDetailPresenter; the constructor passes the activity and Param to it
 * unchanged.
 */
package unnamed;

import com.tencent.wework.contact.controller.CustomerServiceContactDetailCommonActivity;

/**
 * The presenter of an external WeChat contact's detail.
 */
public class ExternalWechatContactDetailPresenter extends ContactDetailPresenter {

    public ExternalWechatContactDetailPresenter(CustomerServiceContactDetailCommonActivity activity, Param param) {
        super(activity, param);
    }
}
