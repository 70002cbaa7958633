package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.weworklocal.server.LiveServer;

/**
 * The login profile service: fetches the contracts the user agreed to for a country code and keeps
 * the last ones fetched.
 */
public class GrandProfileService {

    public interface IFetchCallback {
        void onResult(int code, String errmsg, Object data);
    }

    private static final GrandProfileService INSTANCE = new GrandProfileService();

    private GrandLogin.ContractInfo[] agreedContracts;

    public static GrandProfileService getService() {
        return INSTANCE;
    }

    public void FetchAgreedContract(String countryCode, IFetchCallback callback) {
        LiveServer.get().agreedContracts(countryCode, (code, errmsg, data) -> {
            if (code == 0) {
                agreedContracts = (GrandLogin.ContractInfo[]) data;
            }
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
