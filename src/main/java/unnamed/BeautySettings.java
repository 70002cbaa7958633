/*
 * One shared store of beauty levels: the beauty window writes each level and reads it back, and
 * every caller sees the same instance.
 */
package unnamed;

/**
 * The beauty levels of the anchor's camera (0 to 100), as the beauty window sets them.
 */
public class BeautySettings {

    private static final BeautySettings INSTANCE = new BeautySettings();

    /**
     * Whitening and smoothing start at 20; ruddiness and camera focus start at 0, the default for
     * int.
     */
    private int whitening = 20;
    private int smoothing = 20;
    private int ruddiness;
    private int cameraFocus;

    public static BeautySettings getInstance() {
        return INSTANCE;
    }

    public int getWhiteningValue() {
        return whitening;
    }

    /**
     * The value is stored as given; nothing here clamps it to the 0 to 100 range.
     */
    public void setWhiteningValue(int value) {
        whitening = value;
    }

    public int getSmoothingValue() {
        return smoothing;
    }

    public void setSmoothingValue(int value) {
        smoothing = value;
    }

    public int getRuddinessValue() {
        return ruddiness;
    }

    public void setRuddinessValue(int value) {
        ruddiness = value;
    }

    public int getCameraFocusValue() {
        return cameraFocus;
    }
}
