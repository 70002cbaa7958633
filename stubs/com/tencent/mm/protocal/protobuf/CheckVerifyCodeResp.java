package com.tencent.mm.protocal.protobuf;

/**
 * Stands in for the mini-program runtime's answer to an SMS code check: its status, 0 when the
 * code was right.
 */
public class CheckVerifyCodeResp {

    public int status;
}
