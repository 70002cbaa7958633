/*
 * Lists two changes on the local side of a meeting: a camera change and a video switch.
 */
package com.tencent.wework.multitalk.data;

/**
 * Events of the local side of a meeting that its views follow.
 */
public enum VoipEvent {
    ACTION_LOCAL_CAMERA_CHANGE,
    ACTION_LOCAL_VIDEO_SWITCH
}
