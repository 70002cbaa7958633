/*
 * Groups message classes built on PbMessage: each field's number comes from its name's sort order,
 * and each initial value is a default that is not written.
 */
package com.tencent.weworklocal.foundation.model.pb;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Login key messages.
 */
public final class WwLoginKeys {

    /**
     * Keys exchanged for the logged-in user: st, the session ticket web pages are opened with.
     */
    public static final class LoginKeys extends PbMessage {
        /**
         * Starts as the empty array rather than null; either way nothing is written until it holds
         * bytes.
         */
        public byte[] st = WireFormatNano.EMPTY_BYTES;
    }

    /**
     * The enterprise's domains: the H5 applications shown on the settings tab.
     */
    public static final class DomainsInfo extends PbMessage {
        /**
         * Every element is written, zeros included, each as its own field-1 entry.
         */
        public long[] myinfoH5AgentIds = new long[0];
    }

    /**
     * The tab application as the settings keep it.
     */
    public static final class TabAppDataInfo extends PbMessage {
        public long appId;
        public boolean hasTopBar;
    }
}
