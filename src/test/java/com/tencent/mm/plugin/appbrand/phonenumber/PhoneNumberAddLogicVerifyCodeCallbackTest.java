/*
 * Checks the verify-code callback of the phone-number logic. An answer carrying a status reaches
 * onVerified with that status, and a null answer reaches onVerifyFailed. Either way, the progress
 * dialog given to the callback ends up closed. The listener records each call as a line in
 * results, so the order of the two calls can be asserted.
 */
package com.tencent.mm.plugin.appbrand.phonenumber;

import android.app.ProgressDialog;

import com.tencent.mm.protocal.protobuf.CheckVerifyCodeResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FunctionOneArg;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberAddLogicVerifyCodeCallbackTest {

    private final List<String> results = new ArrayList<>();
    private final PhoneNumberAddLogic logic = new PhoneNumberAddLogic(new PhoneNumberAddLogic.Listener() {
        @Override
        public void onVerified(String mobile, boolean isCheck, int status) {
            results.add(mobile + " verified " + status);
        }

        @Override
        public void onVerifyFailed(String mobile) {
            results.add(mobile + " failed");
        }
    });

    /**
     * Each call builds a fresh activity for its dialog and invokes the callback with resp. It then
     * idles the main looper so anything the callback queued there has run before the dialog is
     * checked.
     */
    private ProgressDialog answer(CheckVerifyCodeResp resp) {
        ProgressDialog dialog = new ProgressDialog(Robolectric.buildActivity(TestActivity.class).setup().get());
        dialog.show();
        FunctionOneArg<CheckVerifyCodeResp, ?> callback =
                new PhoneNumberAddLogicVerifyCodeCallback(logic, false, "13800000001", dialog);
        callback.invoke(resp);
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    public static class TestActivity extends android.app.Activity {
    }

    @Test
    public void anAnswerRunsTheSuccessOrFailureTaskAndClosesTheDialog() {
        CheckVerifyCodeResp resp = new CheckVerifyCodeResp();
        // Whatever status is set must come back unchanged in the recorded line, here as verified
        // 3.
        resp.status = 3;
        assertFalse(answer(resp).isShowing());
        assertFalse(answer(null).isShowing());
        // Exactly two lines were recorded, success first, matching the order of the two answers.
        assertEquals(Arrays.asList("13800000001 verified 3", "13800000001 failed"), results);
    }
}
