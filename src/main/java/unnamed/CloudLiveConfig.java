/*
 * Reads the train-mode flag from the app-wide settings store.
 */
package unnamed;

/**
 * Switches of the live feature, kept in the app's settings.
 */
public class CloudLiveConfig {

    public static final String KEY_TRAIN_MODE = "KEY_CLOUD_LIVE_TRAIN_MODE";

    /**
     * Whether livings are trainings (a teacher and students) rather than talks.
     */
    public static boolean isTrainMode(boolean defValue) {
        // defValue is returned until the key has been written.
        return ConfigFactory.getInstance().getPreference().getBoolean(KEY_TRAIN_MODE, defValue);
    }
}
