/*
 * Static parsers turn raw Wx auth response bytes into WxAuthData messages. On any failure they log
 * a warning and return an empty message, so callers never get an exception or null. A single
 * shared instance also fetches the agreed contracts for a country code from LiveServer. It keeps
 * the last successful result so that GetAgreedContract can read it later without waiting.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.weworklocal.server.LiveServer;

import unnamed.AppLog;
import unnamed.WxAuthData;

/**
 * The login profile service: reads the Wx auth responses that a Wx login hands to the login
 * screens, and fetches the contracts the user agreed to.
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
            // Any exception from parsing is caught, so a caller cannot tell unreadable data from
            // an empty response.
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
            // Same fallback as above: a failed parse gives a default message and a logged warning.
            return new WxAuthData.SidWeixinLoginRsp();
        }
    }

    // The live preview: the contracts the user agreed to for a country code, as last fetched.

    public interface IFetchCallback {
        void onResult(int code, String errmsg, Object data);
    }

    private static final GrandProfileService INSTANCE = new GrandProfileService();

    /**
     * Written only from the fetch callback and read by GetAgreedContract; stays null until a fetch
     * returns code 0.
     */
    private GrandLogin.ContractInfo[] agreedContracts;

    public static GrandProfileService getService() {
        return INSTANCE;
    }

    public void FetchAgreedContract(String countryCode, IFetchCallback callback) {
        LiveServer.get().agreedContracts(countryCode, (code, errmsg, data) -> {
            if (code == 0) {
                // Only a successful fetch replaces the stored contracts, so after a failed fetch
                // the previous ones are still readable; the cast expects code 0 data to be a
                // ContractInfo array.
                agreedContracts = (GrandLogin.ContractInfo[]) data;
            }
            // The caller hears every result, success or not, after the stored value has been
            // updated.
            callback.onResult(code, errmsg, data);
        });
    }

    /**
     * The contracts of the last successful fetch, or null.
     */
    public GrandLogin.ContractInfo[] GetAgreedContract() {
        return agreedContracts;
    }
}
