/*
 * Fixed feature switches. Both always answer true, so callers' branches for a disabled feature
 * never run.
 */
package unnamed;

/**
 * Features this build has.
 */
public class FeatureConfig {

    public static boolean isWechatUnbindEnabled() {
        return true;
    }

    public static boolean isNativePasswordModifySupported() {
        return true;
    }
}
