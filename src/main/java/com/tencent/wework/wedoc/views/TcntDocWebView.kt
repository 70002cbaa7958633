/*
 * A WebView for document pages that, in init, removes the searchBoxJavaBridge_ interface and
 * installs its own client pair. Its client logs page start and finish times relative to
 * DocTiming.startTime. When local diff is enabled and not switched off, it hands resource requests
 * to the shared resource interceptor. It lets a page proceed past an SSL error when
 * CertificateVerifier accepts the certificate as a user certificate, and it leaves page and HTTP
 * errors unhandled.
 */
package com.tencent.wework.wedoc.views

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.wework.common.views.WwWebView
import unnamed.AppBuildConfig
import unnamed.CertificateVerifier
import unnamed.DocTiming
import unnamed.LiveLog
import unnamed.WebInterceptorHolder

class TcntDocWebView(context: Context?, attributeSet: AttributeSet?) : DocPreviewWebView(context, attributeSet) {

    /**
     * super.init() is not called, so only the setup below is applied.
     */
    override fun init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            removeJavascriptInterface("searchBoxJavaBridge_")
        }
        webViewClient = DocWebViewClient()
        webChromeClient = DocPreviewWebView.PreviewWebChromeClient()
    }

    inner class DocWebViewClient : DocPreviewWebView.PreviewWebViewClient() {
        private var startTime: Long = 0

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            startTime = System.currentTimeMillis()
            LiveLog.d(TAG, "tcntdoc page start   ", System.currentTimeMillis() - DocTiming.startTime)
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            try {
                var url = request.url.toString()
                LiveLog.d(TAG, "tcntdoc request url ", url)
                // A URL containing ignorlocaldiff=true skips interception; for example,
                // ".../a.js?ignorlocaldiff=true" reaches the return null below.
                if (AppBuildConfig.enableLocalDiff && !url.contains("ignorlocaldiff=true")) {
                    if (!AppBuildConfig.localDiffSwitch.isDisabled()) {
                        // The cast expects this client to be attached to a WwWebView. A failed
                        // cast or any interceptor exception is logged, and the request then falls
                        // through to null, so the WebView loads it itself.
                        return WebInterceptorHolder.instance.getResourceInterceptor().interceptRequest(view as WwWebView, request)
                    }
                }
            } catch (e: Exception) {
                LiveLog.e(TAG, "shouldInterceptRequest error:", e)
            }
            return null
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            LiveLog.d(TAG, "tcntdoc page finish   ", System.currentTimeMillis() - DocTiming.startTime)
        }

        override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler, error: SslError) {
            try {
                // If the check throws, the error is logged and handling falls back to the base
                // class, the same path taken for a certificate that is not recognised.
                if (CertificateVerifier.isTrustedUserCertificate(error.certificate)) {
                    LiveLog.d(TAG, "onReceivedSslError use user Certificate, url: ", webView.url)
                    handler.proceed()
                    return
                }
            } catch (ex: Exception) {
                LiveLog.e(TAG, "error onReceivedSslError use user Certificate", ex)
            }

            super.onReceivedSslError(webView, handler, error)
        }

        /**
         * Both error callbacks have empty bodies, so load and HTTP errors are neither logged nor
         * passed on to the base client.
         */
        override fun onReceivedError(webView: WebView, webResourceRequest: WebResourceRequest, webResourceError: WebResourceError) {
        }

        override fun onReceivedHttpError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceResponse: WebResourceResponse?) {
        }
    }

    companion object {
        private const val TAG = "TcntDocWebView"
    }
}
