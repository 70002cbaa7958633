/*
 * A static getter and setter for one boolean flag in the app's preferences, which reads false
 * until it is set.
 */
package unnamed;

/**
 * Message settings kept in the app's store: whether the conversation API refuses messages
 * that come within 10 s of each other.
 */
public class MsgSettings {

    /**
     * Saved values are found under this exact key, so renaming it would lose flags that are
     * already stored.
     */
    private static final String KEY_NO_RECV_INTERVAL = "msg_no_recv_api_msg_time_interval";

    public static boolean isNoRecvApiMsgTimeInternalTimeShot() {
        return ConfigFactory.getInstance().getPreferences().getBoolean(KEY_NO_RECV_INTERVAL, false);
    }

    public static void setNoRecvApiMsgTimeInternalTimeShot(boolean on) {
        ConfigFactory.getInstance().getPreferences().setBoolean(KEY_NO_RECV_INTERVAL, on);
    }
}
