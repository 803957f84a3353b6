// Stand-in for the Pangle ad SDK's splash ad (not served on Maven Central). Its view is a plain
// placeholder panel with a "跳过" button; the button closes the ad (close type 1, skipped) and a tap
// on the panel counts as an ad click. Showing is reported when the view is attached to a window.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Builds its panel on the first getSplashView call and returns that same view afterwards; the
 * closed flag lets a close reach the listener at most once, while a show is reported on every
 * attach, so a listener set after the first attach misses it, and with no listener every event is
 * dropped.
 */
public class CSJSplashAd {

    private final Context context;
    private SplashAdListener listener;
    private View splashView;
    private boolean closed;

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (splashView == null) {
            FrameLayout panel = new FrameLayout(context);
            panel.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            panel.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));

            TextView label = new TextView(context);
            label.setText("广告");
            label.setTextColor(Color.WHITE);
            label.setTextSize(24f);
            panel.addView(label, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            Button skip = new Button(context);
            skip.setText("跳过");
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close(1);
                }
            });
            panel.addView(skip, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

            panel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSplashAdClick(CSJSplashAd.this);
                    }
                }
            });
            panel.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onSplashAdShow(CSJSplashAd.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            splashView = panel;
        }
        return splashView;
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
