package com.tencent.wework.enterprise.redenvelopes.controller;

import com.tencent.wework.common.controller.TitleActivity;

/**
 * The red envelopes the user sent and received.
 */
public class RedEnvelopePersonalStatisticsActivity extends TitleActivity {
}
