/*
 * Keeps one shared snapshot of the member's devices and names a device by its alias first.
 * refreshDevices rebuilds the snapshot from the setting server. Each server device is copied into
 * a CliInfo whose text fields are byte arrays, so getDeviceName turns them back into strings
 * before it chooses.
 */
package unnamed;

import com.tencent.weworklocal.foundation.model.pb.Common;
import com.tencent.weworklocal.server.SettingServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in member's devices as last read from the server, and how a device is named.
 */
public class DeviceInfoUtil {

    private static final DeviceInfoUtil INSTANCE = new DeviceInfoUtil();

    private final List<Common.CliInfo> devices = new ArrayList<>();

    public static DeviceInfoUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The alias the user gave the device, or else its own name.
     */
    public static String getDeviceName(Common.CliInfo device) {
        String alias = StringUtil.bytesToString(device.alias);
        // An empty alias, as on a device never renamed, falls back to deviceName; a set alias such
        // as "Work phone" wins.
        return alias.isEmpty() ? StringUtil.bytesToString(device.deviceName) : alias;
    }

    public void refreshDevices() {
        // Clearing first makes each refresh a full replacement, so a device removed on the server
        // drops out instead of lingering.
        devices.clear();
        for (SettingServer.Device device : SettingServer.get().member(AccountInfoProvider.getVid()).devices) {
            Common.CliInfo info = new Common.CliInfo();
            info.deviceId = StringUtil.stringToBytes(device.deviceId);
            info.deviceName = StringUtil.stringToBytes(device.deviceName);
            info.alias = StringUtil.stringToBytes(device.alias);
            devices.add(info);
        }
    }
}
