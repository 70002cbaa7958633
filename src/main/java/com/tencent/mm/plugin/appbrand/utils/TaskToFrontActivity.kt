/*
 * Provides an activity that finishes itself as soon as it resumes, so starting it shows nothing of
 * its own and only brings its task forward. The companion picks which subclass to start from the
 * caller's container activity class.
 */
package com.tencent.mm.plugin.appbrand.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity0
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity1
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity2
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity3
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity4
import kotlin.jvm.JvmStatic

/**
 * 把回退栈挪到前台
 */

open class TaskToFrontActivity : AppCompatActivity() {

    override fun onResume() {
        super.onResume()
        // Finishing after super.onResume lets the resume step complete before the activity closes.
        finish()
    }

    companion object {
        /**
         * Find TaskAffinity Activity
         */
        @JvmStatic
        fun findTaskAffinity(context: Context) : Class<out TaskToFrontActivity>? {
            // Compares the exact runtime class. A WxaContainerActivity2 instance yields
            // TaskToFrontActivity2, while a subclass of any container or a non-activity context
            // yields null.
            return when (context.javaClass) {
                WxaContainerActivity0::class.java -> TaskToFrontActivity0::class.java
                WxaContainerActivity1::class.java -> TaskToFrontActivity1::class.java
                WxaContainerActivity2::class.java -> TaskToFrontActivity2::class.java
                WxaContainerActivity3::class.java -> TaskToFrontActivity3::class.java
                WxaContainerActivity4::class.java -> TaskToFrontActivity4::class.java
                else -> null
            }
        }
    }
}
