/*
 * Reads a face record from the server data and answers through a callback on the main thread; one
 * shared instance serves all callers.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.weworklocal.server.SettingServer;

import unnamed.ThreadUtil;

/**
 * Attendance: the faces members recorded, as the server keeps them.
 */
public class AttendanceService {

    public interface FaceCallback {
        void onResult(int errorCode, String faceInfo);
    }

    private static final AttendanceService INSTANCE = new AttendanceService();

    public static AttendanceService getService() {
        return INSTANCE;
    }

    /**
     * Answers the first member's face record ("id:&lt;face id&gt;,..."), or "" when none is recorded.
     */
    public void getUserFace(long[] vids, long corpId, boolean fromSetting, FaceCallback callback) {
        // Only vids[0] is read; an empty array throws ArrayIndexOutOfBoundsException here and the
        // callback never runs.
        String face = SettingServer.get().member(vids[0]).faceInfo;
        // The record is read on the calling thread and only its delivery moves to the main thread;
        // the code passed is always 0.
        ThreadUtil.runOnMainThread(() -> callback.onResult(0, face));
    }
}
