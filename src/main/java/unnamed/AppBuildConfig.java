package unnamed;

/**
 * This build's switches: a local (on-premises) release build, not a beta.
 */
public class AppBuildConfig {

    public static final boolean IS_BETA = false;
    public static final boolean IS_PUBLISH = true;
    public static final boolean SHOW_FEEDBACK = true;
    public static final boolean isLocalVersion = true;
    public static final boolean shareDisabled = false;

    /**
     * Whether this build lets accounts log in through an enterprise's domain directory.
     */
    public static boolean isAdDomainLoginEnabled() {
        return isLocalVersion;
    }
}
