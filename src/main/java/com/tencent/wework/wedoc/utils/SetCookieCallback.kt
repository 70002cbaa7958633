/*
 * Handles the result of the login-key exchange. On failure it only logs. On success it clears all
 * WebView cookies, writes the current vid and the hex-encoded st into state.cookies under several
 * cookie names, adds sid and skey cookies from state.docInfo when present, and notifies
 * state.host. In both cases state.readyCallback, if set, is then handed state.cookies, so the
 * caller hears back whether or not the exchange worked.
 */
package com.tencent.wework.wedoc.utils

import com.tencent.smtt.sdk.CookieManager
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.model.pb.Common
import com.tencent.weworklocal.foundation.model.pb.WwLoginKeys
import unnamed.CookieSetupState
import unnamed.CookieUtil
import unnamed.LiveLog
import unnamed.StringUtil

/**
 * Ww 获取Skey 后设置 Cookie信息
 */
class SetCookieCallback(private val state: CookieSetupState) : (Int, WwLoginKeys.LoginKeys?, Common.UserInfo?) -> Unit {

    override fun invoke(retCode: Int, loginKeys: WwLoginKeys.LoginKeys?, userRes: Common.UserInfo?) {
        if (retCode != 0) {
            LiveLog.e(state.host.tag, "ww exchangeSt fail:$retCode")
        } else {
            // Clearing comes before the new values are written, so cookies from an earlier session
            // are not left beside them.
            CookieManager.getInstance().removeAllCookie()
            LiveLog.i(state.host.tag, "ww exchangeSt success")
            // With no login keys the st cookie is still written, with an empty value after
            // "wwapp.st=".
            val st = if (loginKeys != null) {
                StringUtil.Bytes2HexString(loginKeys.st)
            } else {
                ""
            }
            CookieUtil.setCookie(state.cookies, "wwapp.vid=${IAccount.get().getCurrentVid()}")
            CookieUtil.setCookie(state.cookies, "wwapp.st=$st")

            CookieUtil.setCookie(state.cookies, "curUin=${IAccount.get().getCurrentVid()}")
            CookieUtil.setCookie(state.cookies, "docsuin=${IAccount.get().getCurrentVid()}")
            CookieUtil.setCookie(state.cookies, "tdoc_vid=${IAccount.get().getCurrentVid()}")

            // Without docInfo no sid or skey cookie is set and onCookiesSet is not called.
            state.docInfo?.let { docInfo ->
                if (!docInfo.sid().isNullOrEmpty()) {
                    CookieUtil.setCookie(state.cookies, "docSid=${docInfo.sid()}")
                    CookieUtil.setCookie(state.cookies, "docsid=${docInfo.sid()}")
                    CookieUtil.setCookie(state.cookies, "tdoc_sid=${docInfo.sid()}")

                }
                if (!docInfo.skey().isNullOrEmpty()) {
                    CookieUtil.setCookie(state.cookies, "tdoc_skey=${docInfo.skey()}")
                    CookieUtil.setCookie(state.cookies, "docSkey=${docInfo.skey()}")
                    CookieUtil.setCookie(state.cookies, "docskey=${docInfo.skey()}")
                }
                // Runs after the sid and skey cookies are written, and also when both values were
                // null or empty.
                state.host.onCookiesSet(docInfo, st)
            }
        }
        state.readyCallback?.onReady(state.cookies!!)
    }

}
