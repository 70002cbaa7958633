package com.tencent.youtu.sdkkit;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the face-liveness SDK's entry: each work mode's settings, and the listener that
 * YtSDKKitFramework reports the check's end to. It draws no UI, so the UI settings are not read.
 */
public class YtSDKKit {

    public enum YtSDKKitWorkMode { YT_SDK_WM_LIP_READ, YT_SDK_WM_ACTREFLECT_LIVENESS }

    public interface IYtSDKKitResultListener {
        void onProcessResult(int errorCode, String message);
    }

    private static final YtSDKKit INSTANCE = new YtSDKKit();

    private final Map<YtSDKKitWorkMode, JSONObject> configs = new EnumMap<>(YtSDKKitWorkMode.class);
    private YtSDKKitWorkMode workMode = YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS;
    private IYtSDKKitResultListener resultListener;

    public static YtSDKKit getInstance() {
        return INSTANCE;
    }

    public void initWithConfig(String sdkConfig, String uiConfig) {
        try {
            JSONObject all = new JSONObject(sdkConfig);
            for (YtSDKKitWorkMode mode : YtSDKKitWorkMode.values()) {
                JSONObject config = all.optJSONObject(mode.name());
                configs.put(mode, config != null ? config : new JSONObject());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("SDK settings", e);
        }
    }

    public JSONObject getSDKConfig(YtSDKKitWorkMode mode) {
        if (!configs.containsKey(mode)) {
            configs.put(mode, new JSONObject());
        }
        return configs.get(mode);
    }

    /**
     * Only the mode and listener are kept, and the activity is ignored, so no check starts here,
     * unlike the SDK, which starts one; the listener hears only what YtSDKKitFramework passes to
     * reportResult.
     */
    public void startProcesssWith(Activity activity, YtSDKKitWorkMode mode, IYtSDKKitResultListener listener) {
        workMode = mode;
        resultListener = listener;
    }

    public YtSDKKitWorkMode getCurrentSDKKitWorkMode() {
        return workMode;
    }

    public String getCurrentWorkMode() {
        return workMode.name();
    }

    public void reportResult(int errorCode, String message) {
        if (resultListener != null) {
            resultListener.onProcessResult(errorCode, message);
        }
    }
}
