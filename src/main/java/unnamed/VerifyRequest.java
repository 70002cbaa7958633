/*
 * A plain holder of two ints and seven flags, with public fields and no logic; VerifyService keeps
 * the current one and reads forceJump from it.
 */
package unnamed;

/**
 * What a verify flow asks for, as the screen that starts it sets it.
 */
public class VerifyRequest {
    public int bizType;
    public int mode;
    public boolean needUpload;
    public boolean needLiveness;
    public boolean fromServer;
    public boolean forceJump;
    public boolean needFaceCheck;
    public boolean needCardCheck;
    public boolean autoRetry;
}
