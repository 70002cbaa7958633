/*
 * Keeps per-key expiry times in a LinkedHashMap, each stored as SystemClock.uptimeMillis() plus a
 * timeout. The add and replace methods write expiries and post a main-thread task that publishes
 * TOPIC_MEETING_TIME_SYNC once the timeout has passed. containsTimeout counts an entry as live
 * only while more than 200 ms remain. Expired entries stay in the map until removeTimeout is
 * called.
 */
package unnamed

import android.os.SystemClock

object TimeoutMapUtils {
    /**
     * 移除指定key的超时项
     */
    @JvmStatic
    fun removeTimeout(map: LinkedHashMap<Long, Long>, key: Long): Long? {
        return map.remove(key)
    }
    
    /**
     * 添加超时项，或者更新已有的超时项
     */
    @JvmStatic
    fun addTimeout(map: LinkedHashMap<Long, Long>, key: Long, timeoutMs: Long): Long? {
        try {
            val expireTime = SystemClock.uptimeMillis() + timeoutMs
            // Returns the key's previous expiry, or null if it had none.
            return map.put(key, expireTime)
        } finally {
            // The finally block still schedules the sync after put has produced the return value.
            // A 604800000 ms timeout schedules no sync.
            if (timeoutMs != 604800000L) { // 7天的毫秒数
                ThreadUtil.runOnMainThread(AddTimeoutSyncTask, timeoutMs)
            }
        }
    }
    
    /**
     * 为尚无未过期超时项的key添加超时项
     */
    @JvmStatic
    fun addAnyIfNotExistTimeout(map: LinkedHashMap<Long, Long>, keys: LongArray, timeoutMs: Long) {
        var hasNewItem = false
        
        for (key in keys) {
            // Keys whose entry is missing or within 200 ms of expiry get a new expiry; live
            // entries keep theirs.
            if (containsTimeout(map, key)) {
                continue
            }
            map[key] = SystemClock.uptimeMillis() + timeoutMs
            hasNewItem = true
        }
        
        // One sync is posted for the whole batch, not one per key, and only if at least one key
        // was written.
        if (hasNewItem && timeoutMs != 604800000L) { // 7天的毫秒数
            ThreadUtil.runOnMainThread(AnyIfNotExistTimeSyncTask, timeoutMs)
        }
    }
    
    /**
     * 添加超时项；已存在时仅在新的超时更早到期时替换
     */
    @JvmStatic
    fun replaceShortTimeout(map: LinkedHashMap<Long, Long>, key: Long, timeoutMs: Long = 3000) {
        val currentLastTime = SystemClock.uptimeMillis() + timeoutMs
        val lastTime = map[key]
        
        if (lastTime == null) {
            map[key] = currentLastTime
            if (timeoutMs != 604800000L) { // 7天的毫秒数
                ThreadUtil.runOnMainThread(ReplaceTimeoutSyncTask, timeoutMs)
            }
        } else if (currentLastTime < lastTime) {
            map[key] = currentLastTime
            ThreadUtil.runOnMainThread(ShortTimeoutSyncTask, timeoutMs)
        }
    }
    
    /**
     * 判断是否包含指定key且未过期的超时项
     */
    @JvmStatic
    fun containsTimeout(map: LinkedHashMap<Long, Long>, key: Long): Boolean {
        val lastTime = map[key] ?: return false
        // Example: an expiry of 10150 at uptime 10000 returns false, because 10150 is not above
        // 10200.
        return lastTime > (SystemClock.uptimeMillis() + 200)
    }
}
