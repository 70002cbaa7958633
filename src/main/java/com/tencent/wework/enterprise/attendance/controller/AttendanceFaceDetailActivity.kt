/*
 * start launches this screen with the face id stored under the extra key extra_face_id, so the
 * screen must read that same key.
 */
package com.tencent.wework.enterprise.attendance.controller

import android.app.Activity
import android.content.Intent
import com.tencent.wework.common.controller.TitleActivity

/**
 * The user's recorded face (its id in "extra_face_id").
 */
class AttendanceFaceDetailActivity : TitleActivity() {

    companion object {
        fun start(activity: Activity, vid: Long, faceId: String) {
            activity.startActivity(Intent(activity, AttendanceFaceDetailActivity::class.java).putExtra("extra_face_id", faceId))
        }
    }
}
