/*
 * Builds a new DomainsInfo on each call with a copy of the corp's h5AgentIds, so callers may
 * change that array without touching server data.
 */
package com.tencent.weworklocal.foundation.model;

import com.tencent.weworklocal.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.server.SettingServer;

/**
 * The enterprise's domain information, as its server gives it.
 */
public class DomainInfo {

    public static WwLoginKeys.DomainsInfo get() {
        WwLoginKeys.DomainsInfo info = new WwLoginKeys.DomainsInfo();
        info.myinfoH5AgentIds = SettingServer.get().corp.h5AgentIds.clone();
        return info;
    }
}
