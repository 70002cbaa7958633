/*
 * Code-entry screen shared by several flows, told apart by the from extra. The companion builds
 * the intent and initData reads the extras back. initView shows the target mobile and, when asked,
 * requests a code itself. submit sends the typed code to the call that matches from. A changed
 * mobile or an ordinary login ends in onLogin, which forwards the result to the login screen in
 * front. A forgotten password instead hands its ticket to the password-setting screen.
 */
package com.tencent.wework.login.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jsnx.wechat.R
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.login.views.BigTitleView
import com.tencent.weworklocal.foundation.model.pb.Common
import com.tencent.weworklocal.server.EnterpriseServer
import unnamed.LoginHelper
import unnamed.LoginManager

/**
 * The entry of the SMS code sent to a mobile. The code completes the step it was sent for: a
 * login or a new device's verification (answered by the login screen in front), a changed
 * mobile, or a forgotten password (which then opens the setting of a new one).
 */
class LoginBindPhoneAuthActivity : CommonActivity() {

    companion object {
        const val FROM_SAFE_VERIFY = "FromSafeVerify"
        const val FROM_SMS_LOGIN = "FromSmsLogin"
        const val FROM_CHANGE_MOBILE = "FromChangeMobile"
        const val FROM_FORGET_PASSWORD = "FromForgetPassword"

        /**
         * startAuth copies only needVerify, phone, countryCode and from into the intent.
         */
        class Param {
            var needVerify = false
            var phone: String? = null
            var mail: String? = null
            var countryCode: String? = null
            var bindType = 0
            var from = ""
            var needBindInfo = false
            var password: String? = null
        }

        /**
         * The intent of the code entry; with needVerify the screen sends the code itself.
         */
        fun startAuth(context: Context, param: Param): Intent =
            Intent(context, LoginBindPhoneAuthActivity::class.java)
                .putExtra("extra_need_verify", param.needVerify)
                .putExtra("extra_phone", param.phone)
                .putExtra("extra_country_code", param.countryCode)
                .putExtra("extra_from", param.from)

        /**
         * The intent of the code entry for a code already sent.
         */
        @JvmStatic
        fun createIntent(context: Context, countryCode: String?, phone: String?, from: String): Intent =
            startAuth(context, Param().also { it.countryCode = countryCode; it.phone = phone; it.from = from })
    }

    private var phone: String? = null
    private var countryCode: String? = null
    private var from: String? = null
    private lateinit var codeInput: EditText
    private lateinit var errorView: TextView

    override fun baseContentLayout() = R.layout.login_step_layout

    override fun isLoginActivity() = true

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        phone = intent.getStringExtra("extra_phone")
        countryCode = intent.getStringExtra("extra_country_code")
        // from is null when the intent lacks it, and submit then takes the default login branch.
        from = intent.getStringExtra("extra_from")
    }

    override fun initView() {
        super.initView()
        val title = findViewById<BigTitleView>(R.id.big_title_view)
        title.setMainTitle(getString(R.string.login_verify_code_title))
        title.setSubTitle(getString(R.string.login_verify_code_sent, countryCode, phone))
        codeInput = findViewById(R.id.step_input)
        codeInput.visibility = View.VISIBLE
        errorView = findViewById(R.id.error_tips_text)
        val button = findViewById<ConfigurableTextView>(R.id.action_btn)
        button.setText(R.string.common_next)
        button.setOnClickListener { submit() }
        if (intent.getBooleanExtra("extra_need_verify", false)) {
            // Only a failure is shown; a code that was sent needs no message.
            LoginManager.sendVerifyCode(countryCode, phone) { errCode, _ -> if (errCode != 0) showError(errCode) }
        }
    }

    private fun submit() {
        val code = codeInput.text.toString().trim()
        // FROM_SMS_LOGIN, FROM_SAFE_VERIFY and any unknown value all take the else branch and log
        // in with the code.
        when (from) {
            FROM_CHANGE_MOBILE -> LoginManager.changeMobile(countryCode, phone, code, ::onLogin)
            // The ticket from this check, cast to bytes, goes to the password-setting screen
            // together with the account name read from this screen's intent, and that screen is
            // told it comes from a forgotten password. This screen then closes, so back does not
            // return to it.
            FROM_FORGET_PASSWORD -> LoginManager.checkForgetPasswordCode(phone, code) { errCode, ticket ->
                if (errCode != 0) {
                    showError(errCode)
                } else {
                    startActivity(Intent(this, LocalLoginPasswordInitializationActivity::class.java)
                        .putExtra("extra_from_forget_password", true)
                        .putExtra("extra_forget_password_ticket", ticket as ByteArray)
                        .putExtra("extra_forget_password_account", intent.getStringExtra("extra_forget_password_account")))
                    finish()
                }
            }
            else -> LoginManager.loginWithVerifyCode(phone, code, ::onLogin)
        }
    }

    private fun onLogin(errCode: Int, appDataCode: Int, localDataCode: Int, account: String?, user: Common.UserInfo?) {
        // Only a wrong code keeps the user here to type again. Every other result, success or
        // another error, closes this screen and goes to FRONT.
        if (errCode == EnterpriseServer.ERR_VERIFY_CODE) {
            showError(errCode)
            return
        }
        // Because the screen finishes before forwarding, it is already closing when the front
        // screen reacts.
        finish()
        SuperWxAuthActivity.FRONT.onLogin(errCode, appDataCode, localDataCode, account, user)
    }

    private fun showError(errCode: Int) {
        // The message is LoginHelper's text for the code and stays shown until the next error
        // replaces it.
        errorView.text = LoginHelper.getErrorMessage(errCode)
        errorView.visibility = View.VISIBLE
    }
}
