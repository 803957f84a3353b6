/*
 * Shows a web page in a full-screen WebView whose title and address arrive as the TITLE and URL
 * intent extras. initView reads the extras, sizes the status-bar spacer and calls setupWebView,
 * which configures the view, loads the URL and schedules a ten-second timeout check. Back presses
 * walk the WebView history before leaving the activity. Main-frame load failures and the view's
 * own error callback both end in handleError.
 */
package com.pelbemex.loversGame.ui.webview

import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils
import com.pelbemex.loversGame.base.activity.BaseMVVMActivity
import com.pelbemex.loversGame.databinding.ActivityWebviewBinding
import com.pelbemex.loversGame.utils.SystemUtil
import com.pelbemex.loversGame.widget.ProgressWebView
import com.pelbemex.website.ui.webview.WebviewViewModel

class WebviewActivity : BaseMVVMActivity<ActivityWebviewBinding, WebviewViewModel>() {
    /**
     * Null when the URL extra is missing, in which case nothing is loaded.
     */
    var url: String? = null
    lateinit var mTitle: String
    lateinit var mProgressWebView: ProgressWebView
    private var logTag = "WebviewActivity"

    override fun initRequestData() {
    }

    override fun initLiveDataObserve() {
    }

    /**
     * Shared by the system back key and the toolbar back icon: it steps back one page while the
     * WebView is shown and has history, and otherwise closes the activity.
     */
    override fun onBackPressed() {
        LogUtils.d(
            logTag,
            "canGoBack = " + mProgressWebView.canGoBack()
        )
        if (mProgressWebView.visibility == View.VISIBLE) {
            if (mProgressWebView.canGoBack()) {
                mProgressWebView.goBack()
                return
            }
        }
        finish()
        super.onBackPressed()
    }

    override fun buildViewModel(): WebviewViewModel {
        return WebviewViewModel()
    }

    override fun ActivityWebviewBinding.initView() {
        mTitle = intent.getStringExtra("TITLE") ?: "--"
        url = intent.getStringExtra("URL")
        SystemUtil.setStatusBarLightMode(this@WebviewActivity)
        mProgressWebView = webviewProgress
        // Sizes the vStatusBar spacer to the status bar height so the title row sits below the
        // status bar.
        setTitleHeight(vStatusBar, SystemUtil.getStatusBarHeight(this@WebviewActivity))
        ivBack.setOnClickListener { view -> onBackClicked(view) }
        tvTitle.setText(mTitle)
        setupWebView()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }


    /**
     * 初始化WebView
     */
    fun setupWebView() {
        mProgressWebView.visibility = View.VISIBLE
        try {
            val settings = mProgressWebView.settings
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.allowFileAccess = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.setSupportMultipleWindows(true)
            settings.setGeolocationEnabled(true)
            settings.displayZoomControls = false
            // Cached copies are used even when stale, but because clearCache(true) runs right
            // after this, the first load in each activity still goes to the network.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.loadsImagesAutomatically = true
            settings.defaultTextEncodingName = "utf-8"
            mProgressWebView.clearCache(true)
            mProgressWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(
                    webView: WebView,
                    webResourceRequest: WebResourceRequest,
                    webResourceError: WebResourceError
                ) {
                    super.onReceivedError(webView, webResourceRequest, webResourceError)
                    // Failed images, scripts or other subresources are ignored; only a failed main
                    // document counts as a page error.
                    if (webResourceRequest.isForMainFrame) {
                        LogUtils.d(
                            logTag, "onReceivedError webResourceRequest.isForMainFrame()"
                        )
                        handleError()
                    }
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    e: SslError?
                ) {
                    // Any certificate problem cancels the load instead of letting it proceed.
                    handler?.cancel()
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Returning false keeps every link inside this WebView rather than handing it
                    // to another app.
                    return false
                }
            }
            url?.let {
                LogUtils.iTag("TAGS", "H5:::" + it)
                mProgressWebView.loadUrl(it)
            }
        } catch (ignored: Exception) {
        }

        // Scheduled ten seconds after this call, whether or not the setup above threw.
        mProgressWebView.postDelayed({
            checkLoadTimeout()
        }, 10000L)

        // Errors reported by ProgressWebView itself go to the same handler as main-frame failures.
        mProgressWebView.setShowError { showErrorPage() }
    }

    private fun checkLoadTimeout() {
        if (mProgressWebView.progressBar != null && mProgressWebView.progressBar?.visibility == View.VISIBLE) {
        }
    }

    private fun showErrorPage() {
        handleError()
    }

    // Called when the main frame fails to load or the web view reports an error; does nothing yet.
    fun handleError() {
    }

}
