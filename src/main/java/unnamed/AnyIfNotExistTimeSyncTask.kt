/*
 * Publishes an empty TOPIC_MEETING_TIME_SYNC message; TimeoutMapUtils.addAnyIfNotExistTimeout
 * posts it after adding new entries.
 */
package unnamed

/**
 * 任意项不存在时间同步Runnable
 */
internal object AnyIfNotExistTimeSyncTask : Runnable {
    override fun run() {
        AndroidUtil.getTopicCenter().publish("TOPIC_MEETING_TIME_SYNC", 0, 0, 0, null)
    }
}
