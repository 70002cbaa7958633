/*
 * Checks the cookie callback built on a CookieSetupState, once with a failure code and once with a
 * success code. A fake host records onCookiesSet calls, and the ready listener records the size of
 * the list it receives, both into one log. The test makes the failure call first, so the success
 * call later starts from the same cookie list.
 */
package com.tencent.wework.wedoc.utils;

import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.server.EnterpriseServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CookieSetupState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetCookieCallbackTest {

    @Test
    public void setsSessionAndDocCookiesOnSuccessKeepsThemOnFailureAndIsAlwaysReady() {
        // The vid, uin and docsuin cookies must equal the id of the logged-in account, so the
        // login has to happen before any invoke.
        Application.getInstance().GetProfileManager().login(
                EnterpriseServer.toUserInfo(EnterpriseServer.get().findAccount("zhangsan")));
        // This list is mutable and starts with a stale st cookie, so the test can see whether a
        // call changes or replaces it.
        List<String> cookies = new ArrayList<>(Arrays.asList("wwapp.st=OLD"));
        List<String> told = new ArrayList<>();
        CookieSetupState state = new CookieSetupState(new CookieSetupState.Host() {
            @Override
            public String getTag() {
                return "DocActivity";
            }

            @Override
            public void onCookiesSet(CookieSetupState.DocInfo docInfo, String st) {
                told.add("set " + st);
            }
        }, cookies, new CookieSetupState.DocInfo() {
            @Override
            public String sid() {
                return "S1";
            }

            @Override
            public String skey() {
                return "";
            }
        }, ready -> told.add("ready " + ready.size()));
        SetCookieCallback callback = new SetCookieCallback(state);

        // A non-zero code leaves the list as it was, yet the ready listener still fires with the
        // one existing cookie.
        callback.invoke(-1, null, null);
        assertEquals(Arrays.asList("wwapp.st=OLD"), cookies);
        assertEquals(Arrays.asList("ready 1"), told);

        WwLoginKeys.LoginKeys keys = new WwLoginKeys.LoginKeys();
        // The assertion below expects these two bytes as uppercase hex, two digits per byte:
        // "0ABC".
        keys.st = new byte[] {0x0a, (byte) 0xbc};
        callback.invoke(0, keys, null);
        assertTrue(cookies.containsAll(Arrays.asList("wwapp.st=0ABC", "wwapp.vid=1688850001", "curUin=1688850001",
                "docsuin=1688850001", "tdoc_vid=1688850001", "docSid=S1", "docsid=S1", "tdoc_sid=S1")));
        // skey() returns an empty string here, and the test requires that no skey cookie is
        // written for it.
        assertFalse(cookies.toString().contains("skey"));
        // On success the host hears of the new st before ready fires, and ready then gets eight
        // entries, the eight cookies checked above.
        assertEquals(Arrays.asList("ready 1", "set 0ABC", "ready 8"), told);
    }
}
