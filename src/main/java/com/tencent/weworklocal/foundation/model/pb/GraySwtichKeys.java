package com.tencent.weworklocal.foundation.model.pb;

import com.tencent.weworklocal.server.SettingServer;

/**
 * Switches the server turns on for some enterprises.
 */
public class GraySwtichKeys {

    public static boolean getHideCopyright() {
        return SettingServer.get().corp.hideCopyright;
    }
}
