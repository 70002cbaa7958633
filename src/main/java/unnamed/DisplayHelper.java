/*
 * Buckets the screen width, in dp, into five levels through one shared instance.
 */
package unnamed;

/**
 * The screen's size as a level from 1 (narrow) to 5 (widest).
 */
public class DisplayHelper {

    private static final DisplayHelper INSTANCE = new DisplayHelper();

    public static DisplayHelper getInstance() {
        return INSTANCE;
    }

    public int getScreenLevel() {
        float dp = AndroidUtil.getScreenWidth() / AndroidUtil.getAppResources().getDisplayMetrics().density;
        // For example, 1080 px at density 3 is 360 dp. That is not below 360, so the level is 2.
        return dp < 360 ? 1 : dp < 400 ? 2 : dp < 480 ? 3 : dp < 600 ? 4 : 5;
    }
}
