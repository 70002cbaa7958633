/*
 * Message classes for enterprise data; Profile.getCorpInfo fills CorpConfig and TabAppInfo from
 * the server's settings instead of parsing bytes.
 */
package com.tencent.weworklocal.foundation.model.pb;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Corp information messages.
 */
public final class Corpinfo {

    /**
     * The banner on top of the doc list: its icon url and update notice.
     */
    public static final class WeDocBanner extends PbMessage {
        public byte[] wedocBannerIcon = WireFormatNano.EMPTY_BYTES;
        public byte[] wedocBannerTitleUpdateNotice = WireFormatNano.EMPTY_BYTES;
    }

    /**
     * The logged-in member's enterprise: its id and what it has turned on.
     */
    public static final class CorpConfig extends PbMessage {
        public boolean bOpenFace;
        public boolean hasBbs;
        public long id;
        /**
         * Starts as an empty array, so readers need no null check unless it is replaced.
         */
        public int[] nonEditableId = new int[0];
        /**
         * Null unless the enterprise has a tab application; readers must check before using it.
         */
        public TabAppInfo tabapp;
    }

    /**
     * The application the enterprise shows as a tab of the main screen.
     */
    public static final class TabAppInfo extends PbMessage {
        public long appid;
        public boolean hasTopBar;
    }
}
