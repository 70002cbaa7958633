/*
 * Checks that each numbered Wxa container activity maps to the TaskToFrontActivity with the same
 * number. It also checks that the application context, which is not a container, maps to null, and
 * that a trampoline is already finishing once it has been set up.
 */
package com.tencent.mm.plugin.appbrand.utils;

import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity0;
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity1;
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity2;
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity3;
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TaskToFrontActivityTest {

    @Test
    public void eachContainerHasItsTrampolineWhichFinishesOnResume() {
        // The containers are created with new and never started, so the lookup must work from the
        // instance alone.
        assertEquals(TaskToFrontActivity0.class, TaskToFrontActivity.findTaskAffinity(new WxaContainerActivity0()));
        assertEquals(TaskToFrontActivity1.class, TaskToFrontActivity.findTaskAffinity(new WxaContainerActivity1()));
        assertEquals(TaskToFrontActivity2.class, TaskToFrontActivity.findTaskAffinity(new WxaContainerActivity2()));
        assertEquals(TaskToFrontActivity3.class, TaskToFrontActivity.findTaskAffinity(new WxaContainerActivity3()));
        assertEquals(TaskToFrontActivity4.class, TaskToFrontActivity.findTaskAffinity(new WxaContainerActivity4()));
        // The application context stands in for any non-container and must give null, not some
        // default trampoline.
        assertNull(TaskToFrontActivity.findTaskAffinity(RuntimeEnvironment.getApplication()));

        // setup runs create through resume, so isFinishing being true shows the activity called
        // finish during that sequence; only number 3 is built.
        assertTrue(Robolectric.buildActivity(TaskToFrontActivity3.class).setup().get().isFinishing());
    }
}
