package com.tencent.mm.api;

/*
 * Stand in for the mini-program runtime's report keys: the scene a launch comes from.
 */
public class IdKey_78503230 {

    public enum FromScene {
        DEBUG
    }
}
