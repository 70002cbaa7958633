/*
 * Reads the BBS switches from SettingServer, and the current member's counters keyed by the vid
 * from AccountInfoProvider. The vid is looked up on every call, so the answers follow a change of
 * account. The state query always reports back on the main thread.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.server.SettingServer;

/**
 * The enterprise's BBS: whether it is on and shown, and what the logged-in member has not read.
 * Opening it tells the server, then "topic_bbs_service" (order 100) is published.
 */
public class BbsManager {

    /**
     * Built eagerly when the class loads; every caller shares this one instance.
     */
    private static final BbsManager INSTANCE = new BbsManager();

    public static BbsManager getInstance() {
        return INSTANCE;
    }

    public static boolean isBbsEnabled() {
        return SettingServer.get().bbs.enabled;
    }

    /**
     * Answers 0 with whether the BBS entry is shown (a Boolean).
     */
    public static void queryBbsState(ICommonResultCallback callback) {
        boolean shown = SettingServer.get().bbs.shown;
        // The flag is read on the calling thread; only the callback is posted to the main thread,
        // always with error code 0.
        ThreadUtil.runOnMainThread(() -> callback.onResult(0, shown));
    }

    public boolean hasNewContent() {
        return SettingServer.get().member(AccountInfoProvider.getVid()).bbsNew;
    }

    public int getUnreadCount() {
        return SettingServer.get().member(AccountInfoProvider.getVid()).bbsUnread;
    }

    public void onEntryClicked() {
        SettingServer.get().readBbs(AccountInfoProvider.getVid());
        // Published only after readBbs has been called, with both ints 0 and no object.
        AndroidUtil.getTopicCenter().publish("topic_bbs_service", 100, 0, 0, null);
    }
}
