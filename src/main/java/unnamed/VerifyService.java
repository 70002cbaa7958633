/*
 * One shared instance holds the state of a single verify flow at a time: the request, the name and
 * ID pair, the listeners and the last result code. A screen checks the pair through verify and
 * stores it with setNameAndIdCard before requestData sends liveness data for it. It ends the flow
 * with exitWithCode, which tells every listener. resetState empties the flow state for the next
 * one, while the verify type, recording flag and progress setting carry over.
 */
package unnamed;

import com.jsnx.wechat.R;
import com.tencent.weworklocal.foundation.logic.IDVerifyServiceDispatcher;
import com.tencent.weworklocal.server.IdentityServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The real-name verification service: checks a name and ID pair with the server, keeps a flow's
 * request, person and listeners while its screens run, and tells the listeners how it ended.
 */
public class VerifyService {

    /**
     * Compared only by equality with the code passed to exitWithCode; VerifyListener treats any
     * other value as failure.
     */
    public static final int RESULT_SUCCESS = 1048576;
    public static final int RESULT_FAILURE = 2097152;

    public interface Listener {
        void onVerifyExit(int code, int subCode);
    }

    public interface RequestCallback {
        void onResponse(int code, String body);
    }

    /**
     * Created eagerly, so getInstance never returns null and every caller shares one flow state.
     */
    private static final VerifyService INSTANCE = new VerifyService();

    private int verifyType = IDVerifyServiceDispatcher.IDVerifyType.SAAS;
    private VerifyRequest request;
    /**
     * addListener and setListener append with no duplicate check, so a listener added twice is
     * called twice; only resetState empties the list.
     */
    private final List<Listener> listeners = new ArrayList<>();
    private String name;
    private String idCard;
    private boolean skipPlug;
    private boolean recordingEnabled;
    private String resultCode = "";

    public static VerifyService getInstance() {
        return INSTANCE;
    }

    /**
     * Always the same file in the app's files directory, so AndroidUtil.appContext must already be
     * set when this is called.
     */
    public static String getResultFilePath() {
        return new File(AndroidUtil.appContext.getFilesDir(), "liveness_result.json").getPath();
    }

    /**
     * Only the two IdentityServer codes get a message; every other code gives an empty string,
     * which a caller can test before falling back to getFallbackMessage.
     */
    public static String getErrorText(int code) {
        if (code == IdentityServer.ERR_NO_FACE) {
            return AndroidUtil.getString(R.string.verify_error_no_face);
        } else if (code == IdentityServer.ERR_SESSION) {
            return AndroidUtil.getString(R.string.verify_error_session);
        }
        return "";
    }

    public static String getFallbackMessage(boolean network) {
        return AndroidUtil.getString(network ? R.string.verify_error_network : R.string.verify_failed);
    }

    public void setVerifyType(int type) {
        verifyType = type;
    }

    public int getVerifyType() {
        return verifyType;
    }

    /**
     * Passes straight to IdentityServer and does not store the pair, so setNameAndIdCard is still
     * needed before requestData.
     */
    public void verify(int bizType, String name, String idCard, VerifyCallback callback) {
        IdentityServer.get().checkRealName(name, idCard, callback);
    }

    /**
     * Leaves verifyType, recordingEnabled and showProgress as they are, so those settings outlive
     * a flow.
     */
    public void resetState() {
        request = null;
        listeners.clear();
        name = null;
        idCard = null;
        skipPlug = false;
        resultCode = "";
    }

    public void setSkipPlug(boolean skip) {
        skipPlug = skip;
    }

    public void setRequest(VerifyRequest verifyRequest) {
        request = verifyRequest;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setNameAndIdCard(String name, String idCard) {
        this.name = name;
        this.idCard = idCard;
    }

    // A flow that forces its way on leaves the face check at its first final failure.
    public boolean shouldExitOnFailure() {
        return request != null && request.forceJump;
    }

    public void setRecordingEnabled(boolean enabled) {
        recordingEnabled = enabled;
    }

    public void setResultCode(String code) {
        resultCode = code;
    }

    public void exitWithCode(int code, int subCode) {
        // The code is kept as decimal text; exitWithCode(5, 0) stores "5".
        resultCode = String.valueOf(code);
        // Looping over a copy means a listener that adds another listener during its call does not
        // disturb the loop; listeners stay registered after the exit.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onVerifyExit(code, subCode);
        }
    }

    public void requestData(int type, String body, RequestCallback callback) {
        // Sends the pair last given to setNameAndIdCard, which is null after resetState, together
        // with the body.
        IdentityServer.get().liveness(name, idCard, body, callback);
    }

    // The names other callers use for the same calls.

    public void reset() {
        resetState();
    }

    /**
     * Only stores the request; no screen is opened here.
     */
    public void startVerify(VerifyRequest verifyRequest) {
        setRequest(verifyRequest);
    }

    public void setListener(Listener listener) {
        addListener(listener);
    }

    // Members the debug screen calls.

    private boolean showProgress = true;

    public void setShowProgress(boolean show) {
        showProgress = show;
    }
}
