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
     * Doc pages may be answered from their local copy (WebInterceptorHolder), unless the switch
     * turns that off.
     */
    public static final boolean enableLocalDiff = true;
    public static final LocalDiffSwitch localDiffSwitch = new LocalDiffSwitch();

    public static class LocalDiffSwitch {
        public boolean disabled;

        public boolean isDisabled() {
            return disabled;
        }
    }

    /**
     * Whether this build lets accounts log in through an enterprise's domain directory.
     */
    public static boolean isAdDomainLoginEnabled() {
        return isLocalVersion;
    }
}
