package com.tencent.mm.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity0;

import java.io.File;

/*
 * Stand in for the mini-program runtime's launcher: a launch keeps the mini program's local
 * copy (a folder wxa/<appid> in the app's files) and opens it in the first container screen
 * with its ids, version, page and scenes, then tells the observer.
 */
public class IAppBrandLauncher {

    public static class AppInfo {
        public final String username;
        public final String appid;
        public final int versionType;

        public AppInfo(String username, String appid, int versionType) {
            this.username = username;
            this.appid = appid;
            this.versionType = versionType;
        }
    }

    public interface LaunchObserver {
        void onLaunched(String appid, boolean success);
    }

    public static class Request {
        private final AppInfo info;
        private int version;
        private String path;
        private int scene;
        private IdKey_78503230.FromScene fromScene;
        private LaunchObserver observer;

        Request(AppInfo info) {
            this.info = info;
            version = info.versionType;
        }

        public Request version(int version) {
            this.version = version;
            return this;
        }

        public Request enterPath(String path) {
            this.path = path;
            return this;
        }

        public Request visitScene(int scene) {
            this.scene = scene;
            return this;
        }

        public Request fromScene(IdKey_78503230.FromScene fromScene) {
            this.fromScene = fromScene;
            return this;
        }

        public Request observeOn(LaunchObserver observer) {
            this.observer = observer;
            return this;
        }

        public void launch(Activity activity) {
            new File(activity.getFilesDir(), "wxa/" + info.appid).mkdirs();
            activity.startActivity(new Intent(activity, WxaContainerActivity0.class)
                    .putExtra("username", info.username).putExtra("appid", info.appid)
                    .putExtra("version", version).putExtra("path", path)
                    .putExtra("scene", scene).putExtra("from", String.valueOf(fromScene)));
            if (observer != null) {
                observer.onLaunched(info.appid, true);
            }
        }
    }

    private static final IAppBrandLauncher INSTANCE = new IAppBrandLauncher();

    public static IAppBrandLauncher get() {
        return INSTANCE;
    }

    public Request obtainPreInstall(AppInfo info) {
        return new Request(info);
    }

    public Request obtain(String username, String appid) {
        return new Request(new AppInfo(username, appid, 0));
    }
}
