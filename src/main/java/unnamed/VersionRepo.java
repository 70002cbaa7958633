/*
 * Builds the version line lazily. The callable reads the app name, its version and the server's
 * upgrade version name only when the Observable is subscribed, on whatever thread the subscription
 * uses.
 */
package unnamed;

import com.tencent.weworklocal.server.SettingServer;

import io.reactivex.rxjava3.core.Observable;

/**
 * The version line sent with feedback: this app's version and the server's newest.
 */
public class VersionRepo {

    public static Observable<String> fetch() {
        return Observable.fromCallable(() -> AndroidUtil.appName + " " + AndroidUtil.getVersionName()
                + " (newest " + SettingServer.get().upgrade.versionName + ")");
    }
}
