/*
 * Holds one shared RedPointState.Flag, created once at class load, for whether the debug settings
 * show.
 */
package unnamed;

/**
 * Whether the debug settings show; a long press on the about screen's icon shows them.
 */
public class DebugFlagState {

    public static final RedPointState.Flag debugFlagVisible = new RedPointState.Flag();
}
