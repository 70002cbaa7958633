/*
 * Reads the enterprise's encrypt flag from the server's corp settings on every call; nothing is
 * cached.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.weworklocal.server.SettingServer;

/**
 * Whether the enterprise encrypts its messages.
 */
public class MessageEncryptUtil {

    public static boolean IsEncryptEnable() {
        return SettingServer.get().corp.encrypt;
    }
}
