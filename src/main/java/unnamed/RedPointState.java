/*
 * Static flags held only in memory, so every one is false again after the process restarts.
 */
package unnamed;

/**
 * Red points kept while the app runs, each a flag.
 */
public class RedPointState {

    public static class Flag {
        private boolean value;

        /**
         * Boxes the flag, so callers receive a Boolean that is never null.
         */
        public Boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }

    public static final Flag settingDetailFirstRedPoint = new Flag();
    public static final Flag settingDetailSecondRedPoint = new Flag();
    public static final Flag CHECK_UPDATE = new Flag();
    public static final Flag aboutRedPoint = new Flag();
    public static final Flag switchAccountRedPoint = new Flag();
}
