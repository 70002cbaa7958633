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
}
