/*
 * Holds one mutable static start time that is set when opening begins and read later; nothing here
 * resets it.
 */
package unnamed;

/**
 * When the doc being opened started opening; the doc web view logs its page times from it.
 */
public class DocTiming {

    public static long startTime;
}
