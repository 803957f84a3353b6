// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge, not served on Maven Central).
// The app only extends it (ProgressWebView) and registers no JavaScript handlers, so a plain
// WebView with the layout constructor is all it needs.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
