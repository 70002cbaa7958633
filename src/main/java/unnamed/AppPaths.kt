/*
 * Path of the app cache folder, read from appContext on each access, so AndroidUtil.init must have
 * run first.
 */
package unnamed

/**
 * The app's folders.
 */
object AppPaths {
    val cacheDir: String
        get() = AndroidUtil.appContext.cacheDir.path
}
