/*
 * Immutable value holder: three final fields are set once in the constructor, with no checks on a
 * null appInfo or path.
 */
package unnamed;

import com.tencent.mm.api.IAppBrandLauncher;

/**
 * A mini program that the debug screen launches: its ids, the page to open, and whether its
 * package comes installed with the app.
 */
public class AppItem {

    public final IAppBrandLauncher.AppInfo appInfo;
    public final String path;
    public final boolean installed;

    public AppItem(IAppBrandLauncher.AppInfo appInfo, String path, boolean installed) {
        this.appInfo = appInfo;
        this.path = path;
        this.installed = installed;
    }
}
