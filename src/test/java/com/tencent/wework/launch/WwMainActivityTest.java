/*
 * Checks the launcher entry by asking the package manager for a MAIN/LAUNCHER activity in the
 * app's own package and expecting WwMainActivity first.
 */
package com.tencent.wework.launch;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.server.EnterpriseServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.RuntimeEnvironment.getApplication;

@RunWith(RobolectricTestRunner.class)
public class WwMainActivityTest {

    @Test
    public void launcherStartsTheMainScreen() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(getApplication().getPackageName());
        List<ResolveInfo> found = getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(WwMainActivity.class.getName(), found.get(0).activityInfo.name);

        // The account is logged in before the activity is built, because logoutShowsTheLoginAgain
        // shows WwMainActivity finishing at once when no one is logged in.
        Application.getInstance().GetProfileManager().login(EnterpriseServer.toUserInfo(EnterpriseServer.get().findAccount("zhangsan")));
        WwMainActivity activity = Robolectric.buildActivity(WwMainActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }
}
