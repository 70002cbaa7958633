package com.tencent.youtu.sdkkitframework.framework;

import android.content.Context;
import android.hardware.Camera;

import com.tencent.youtu.sdkkit.YtSDKKit;
import com.tencent.youtu.ytagreflectlivecheck.ui.YTReflectLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Stand-in for the face-liveness SDK's pipeline; it recognises no faces. init asks the server for
 * a session; detection then begins, at once or on the begin event when "manual_trigger" is set;
 * the next frame is judged (any light counts as a face seen) and sent as the result, and the
 * server's answer ends the check through YtSDKKit.
 */
public class YtSDKKitFramework {

    public enum YtFrameworkFireEventType { YT_EVENT_TRIGGER_BEGIN_LIVENESS }

    public enum YtSDKKitFrameworkWorkMode { YT_SDK_WM_LIP_READ, YT_SDK_WM_ACTREFLECT_LIVENESS }

    public interface IYtSDKKitNetResponseParser {
        void onNetworkResponseEvent(int errorCode, String response);
    }

    public interface IYtSDKKitFrameworkEventListener {
        void onFrameworkEvent(HashMap<String, Object> event);
    }

    public interface IYtReflectListener {
        float onGetAppBrightness();

        void onSetAppBrightness(float brightness);
    }

    public interface IYtBaseFunctionListener {
        void onNetworkRequest(String url, String request, HashMap<String, String> headers, IYtSDKKitNetResponseParser parser);
    }

    public static class YtSDKPlatformContext {
        public Camera currentCamera;
        public int currentCameraId;
        public int currentRotateState;
        public YTReflectLayout reflectLayout;
        public IYtReflectListener reflectListener;
        public IYtBaseFunctionListener baseFunctionListener;
        public Context currentAppContext;
    }

    private static YtSDKKitFramework instance;

    private final YtSDKPlatformContext platformContext = new YtSDKPlatformContext();
    private JSONObject config;
    private IYtSDKKitFrameworkEventListener listener;
    private String session;
    private boolean detecting;
    private boolean paused;
    private float brightness;

    public static synchronized YtSDKKitFramework getInstance() {
        if (instance == null) {
            instance = new YtSDKKitFramework();
        }
        return instance;
    }

    public static synchronized void clearInstance() {
        instance = null;
    }

    public YtSDKPlatformContext getPlatformContext() {
        return platformContext;
    }

    public void init(YtSDKPlatformContext context, JSONObject sdkConfig, YtSDKKitFrameworkWorkMode workMode,
                     String[] stateNames, IYtSDKKitFrameworkEventListener eventListener) {
        config = sdkConfig;
        listener = eventListener;
        session = null;
        detecting = false;
        request(config.optString("config_api_url"), "{\"select_data\":{\"action_seq\":" + config.opt("action_default_seq") + "}}",
                (code, response) -> {
                    try {
                        session = code == 0 ? new JSONObject(response).getJSONObject("reply").getString("session_id") : null;
                    } catch (JSONException e) {
                        session = null;
                    }
                    if (session == null) {
                        YtSDKKit.getInstance().reportResult(code != 0 ? code : -1, "");
                    } else if (!config.optBoolean("manual_trigger")) {
                        begin();
                    }
                });
    }

    public void fireEvent(YtFrameworkFireEventType type, Object data) {
        if (session != null && !detecting) {
            begin();
        }
    }

    private void begin() {
        detecting = true;
        if (platformContext.reflectListener != null) {
            brightness = platformContext.reflectListener.onGetAppBrightness();
            platformContext.reflectListener.onSetAppBrightness(1f);
        }
        event("ui_action", "detect_start");
    }

    public void updateWithFrameData(byte[] data, int width, int height) {
        if (!detecting || paused) {
            return;
        }
        detecting = false;
        if (platformContext.reflectListener != null) {
            platformContext.reflectListener.onSetAppBrightness(brightness);
        }
        boolean face = false;
        for (byte b : data) {
            face |= b != 0;
        }
        String body = "{\"session_id\":\"" + session + "\",\"face\":" + face + "}";
        session = null;
        request(config.optString("result_api_url"), body, (code, response) -> YtSDKKit.getInstance().reportResult(code, ""));
    }

    private void request(String url, String body, IYtSDKKitNetResponseParser parser) {
        event("ui_action", "network_request");
        platformContext.baseFunctionListener.onNetworkRequest(url, body, new HashMap<>(), (code, response) -> {
            if (listener != null) {
                parser.onNetworkResponseEvent(code, response);
            }
        });
    }

    private void event(String key, Object value) {
        HashMap<String, Object> event = new HashMap<>();
        event.put(key, value);
        if (listener != null) {
            listener.onFrameworkEvent(event);
        }
    }

    public void doResume() {
        paused = false;
    }

    public void doPause() {
        paused = true;
    }

    public void deInit() {
        listener = null;
        detecting = false;
        session = null;
    }
}
