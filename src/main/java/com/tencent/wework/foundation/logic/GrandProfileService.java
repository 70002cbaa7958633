package com.tencent.wework.foundation.logic;

/**
 * The other name callers give the login profile service.
 */
public class GrandProfileService extends com.tencent.weworklocal.foundation.logic.GrandProfileService {
}
