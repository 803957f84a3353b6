/*
 * A bridge web view with a thin horizontal progress bar laid over its top edge and driven by
 * page-load progress. The constructor builds and adds the bar, clears the cache, and installs an
 * inner chrome client that updates the bar. It also installs a web client whose overrides only
 * call super. The scroll override keeps the bar at the current scroll offset, so it stays at the
 * visible top while the page scrolls. The ShowError callback is only stored here.
 */
package com.pelbemex.loversGame.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.pelbemex.loversGame.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class ProgressWebView extends BridgeWebView {

    /**
     * Assigned in the constructor, before any scroll or progress callback can run.
     */
    @Nullable
    public ProgressBar progressBar;

    public ShowError showError;

    public interface ShowError {
        void showCustomError();
    }

    public void setShowError(ShowError showError) {
        this.showError = showError;
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The progress bar sets the clip level from its progress, so the color fills from the
        // left. At 40 of 100, the left 40% is drawn.
        Drawable drawable = new ClipDrawable(new ColorDrawable(getResources().getColor(R.color.c_select)), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(drawable);
        // Full width, 10 px high, placed at x = 0 and y = 0 through absolute-layout coordinates.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 10, 0, 0));
        addView(progressBar);
        // The true argument also clears disk files, and this runs every time the view is built.
        clearCache(true);

        setWebChromeClient(new WebChromeClient());

        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }


        });

        WebSettings webSettings = getSettings();
        webSettings.setMediaPlaybackRequiresUserGesture(true);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The cast holds because the constructor gave the bar absolute-layout params. Copying the
        // scroll offset pins the bar to the viewport: after scrolling to t = 500, it sits at y =
        // 500.
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        layoutParams.x = l;
        layoutParams.y = t;
        progressBar.setLayoutParams(layoutParams);

        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onReceivedTitle(WebView webView, @NonNull String title) {
            super.onReceivedTitle(webView, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LogUtils.d("ProgressWebView加载进度",view.getUrl()+newProgress);
            // At 100 the bar hides. Any lower value shows it again, so a new load after a finished
            // one brings the bar back.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE)
                    progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // 不处理全屏视图
        }
    }
}
