/*
 * Checks how TimeoutMapUtils keeps a map from key to expiry in uptime milliseconds: each expiry is
 * the current uptime plus the timeout, and an expiring key gets a delayed TOPIC_MEETING_TIME_SYNC
 * publication on the main looper. Under Robolectric the uptime clock moves only when a test
 * advances that looper, so now matches the time each call reads and the exact sums below hold.
 */
package unnamed;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimeoutMapUtilsTest {

    private final LinkedHashMap<Long, Long> map = new LinkedHashMap<>();

    @Test
    public void addTimeoutKeepsExpiryAndPublishesSyncWhenItPasses() {
        List<String> seen = new ArrayList<>();
        ITopicListener listener = (topic, a, b, c, data) -> seen.add(topic);
        AndroidUtil.getTopicCenter().subscribe(listener, new String[]{"TOPIC_MEETING_TIME_SYNC"});
        long now = SystemClock.uptimeMillis();

        TimeoutMapUtils.addTimeout(map, 1L, 5000);
        assertEquals(now + 5000, (long) map.get(1L));
        assertTrue(TimeoutMapUtils.containsTimeout(map, 1L));
        // Runs only what is due now; nothing is published, which shows the sync waits for the
        // expiry.
        shadowOf(getMainLooper()).idle();
        assertTrue(seen.isEmpty());

        // Moves the clock to now + 5000, the expiry itself: the one publication arrives,
        // containsTimeout is already false at that exact time, and removeTimeout still hands back
        // the kept value.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(1, seen.size());
        assertFalse(TimeoutMapUtils.containsTimeout(map, 1L));
        assertEquals(now + 5000, (long) TimeoutMapUtils.removeTimeout(map, 1L));
        assertNull(map.get(1L));
        AndroidUtil.getTopicCenter().unsubscribe(new String[]{"TOPIC_MEETING_TIME_SYNC"}, listener);
    }

    @Test
    public void sevenDayTimeoutSchedulesNoSync() {
        TimeoutMapUtils.addTimeout(map, 1L, 604800000L);
        TimeoutMapUtils.addAnyIfNotExistTimeout(map, new long[]{2L}, 604800000L);
        // No task is queued, so neither call schedules a sync for a seven-day timeout, yet the
        // entry is still stored.
        assertTrue(shadowOf(getMainLooper()).isIdle());
        assertTrue(TimeoutMapUtils.containsTimeout(map, 2L));
    }

    @Test
    public void addAnyIfNotExistSkipsLiveKeysAndOverwritesNearlyExpiredOnes() {
        long now = SystemClock.uptimeMillis();
        map.put(1L, now + 10000);
        map.put(2L, now + 150);
        // Key 1 has 10000 ms left and stays; key 2 has only 150 ms left and is overwritten with
        // now + 3000; key 3 is absent and is added.
        TimeoutMapUtils.addAnyIfNotExistTimeout(map, new long[]{1L, 2L, 3L}, 3000);
        assertEquals(now + 10000, (long) map.get(1L));
        assertEquals(now + 3000, (long) map.get(2L));
        assertEquals(now + 3000, (long) map.get(3L));
    }

    @Test
    public void replaceShortTimeoutOnlyShortens() {
        long now = SystemClock.uptimeMillis();
        TimeoutMapUtils.replaceShortTimeout(map, 1L, 3000);
        assertEquals(now + 3000, (long) map.get(1L));
        // 8000 would lengthen the 3000 ms left, so it is ignored; 1000 then shortens it and wins.
        TimeoutMapUtils.replaceShortTimeout(map, 1L, 8000);
        assertEquals(now + 3000, (long) map.get(1L));
        TimeoutMapUtils.replaceShortTimeout(map, 1L, 1000);
        assertEquals(now + 1000, (long) map.get(1L));
    }
}
