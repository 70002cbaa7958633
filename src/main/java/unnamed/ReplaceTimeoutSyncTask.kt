/*
 * Publishes an empty TOPIC_MEETING_TIME_SYNC message; TimeoutMapUtils.replaceShortTimeout posts it
 * on first insertion.
 */
package unnamed

/**
 * 替换超时同步Runnable
 */
internal object ReplaceTimeoutSyncTask : Runnable {
    override fun run() {
        AndroidUtil.getTopicCenter().publish("TOPIC_MEETING_TIME_SYNC", 0, 0, 0, null)
    }
}
