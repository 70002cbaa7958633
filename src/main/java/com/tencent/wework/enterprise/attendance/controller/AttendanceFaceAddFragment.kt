/*
 * Only the companion's start is defined. It opens this fragment in a titled host screen, built
 * from the given activity by TitleFragment.obtainIntent with the attendance face title.
 */
package com.tencent.wework.enterprise.attendance.controller

import android.app.Activity
import com.jsnx.wechat.R
import com.tencent.wework.common.controller.TitleFragment
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback

/**
 * Records the user's face for attendance; the camera and face check are not had here, so the
 * screen shows its title and back.
 */
class AttendanceFaceAddFragment : TitleFragment() {

    companion object {
        fun start(activity: Activity, vid: Long, corpId: Long, fromSetting: Boolean, callback: ICommonResultCallback) {
            activity.startActivity(TitleFragment.obtainIntent(activity, AttendanceFaceAddFragment::class.java, R.string.attendance_face_title))
        }
    }
}
