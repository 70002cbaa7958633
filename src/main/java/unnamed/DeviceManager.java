/*
 * Sends an alias change for one of the logged-in member's devices to the setting server, keyed by
 * the device id as a string, and answers on the main thread.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.model.pb.Common;
import com.tencent.weworklocal.server.SettingServer;

/**
 * The logged-in member's devices, as the server keeps them.
 */
public class DeviceManager {

    /**
     * Answers 0 once the server keeps the alias, 1 for a device it does not know.
     */
    public static void setDeviceAlias(String alias, Common.CliInfo device, ICommonResultCallback callback) {
        boolean done = SettingServer.get().setDeviceAlias(AccountInfoProvider.getVid(), StringUtil.bytesToString(device.deviceId), alias);
        // The server call runs on the caller's thread; only the callback moves to the main thread,
        // with null data in both outcomes.
        ThreadUtil.runOnMainThread(() -> callback.onResult(done ? 0 : 1, null));
    }
}
