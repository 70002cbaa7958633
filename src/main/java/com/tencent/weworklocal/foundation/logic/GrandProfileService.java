package com.tencent.weworklocal.foundation.logic;

import unnamed.AppLog;
import unnamed.WxAuthData;

/**
 * Reads the Wx auth responses that a Wx login hands to the login screens.
 */
public class GrandProfileService {

    /**
     * The response of a local Wx auth-code login; empty when the data cannot be read.
     */
    public static WxAuthData.LocalWxAuthCodeRsp parseLocalWxAuthCodeRsp(byte[] data) {
        try {
            return WxAuthData.LocalWxAuthCodeRsp.parseFrom(data);
        } catch (Exception e) {
            AppLog.w("GrandProfileService", "parseLocalWxAuthCodeRsp", e);
            return new WxAuthData.LocalWxAuthCodeRsp();
        }
    }

    /**
     * The response of a Wx login with a session id; empty when the data cannot be read.
     */
    public static WxAuthData.SidWeixinLoginRsp parseSidWeixinLoginRsp(byte[] data) {
        try {
            return WxAuthData.SidWeixinLoginRsp.parseFrom(data);
        } catch (Exception e) {
            AppLog.w("GrandProfileService", "parseSidWeixinLoginRsp", e);
            return new WxAuthData.SidWeixinLoginRsp();
        }
    }
}
