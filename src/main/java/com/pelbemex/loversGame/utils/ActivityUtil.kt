/*
 * Starts screens by building explicit intents: every helper sets the target class on a fresh
 * Intent, copies its arguments in as extras and calls startActivity on the given context. The
 * web-view helpers first normalize the address and title, then pass a string map to the map-based
 * goToAc, so the receiving screen reads every value, including the close-tip flag, as a string.
 */
package com.pelbemex.loversGame.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.pelbemex.loversGame.ui.webview.WebviewActivity

object ActivityUtil {

    // 跳转到第三方网站
    fun goToWebViewActivity(
        ctx: Context,
        url: String,
        title: String
    ) {
        var _url = url
        if (!_url.startsWith("http://", ignoreCase = true) && !_url.startsWith(
                "https://",
                ignoreCase = true
            )
        ) {
            _url = "https://$url"
        }
        var _title = title
        // Only an empty title is replaced; a title of spaces passes through as is.
        if (title.isEmpty()) {
            _title = "详情"
        }
        goToAc(ctx, WebviewActivity::class.java, hashMapOf<String, String>().also {
            it["URL"] = _url
            it["TITLE"] = _title
        })
    }

    fun goToWebViewActivity(
        ctx: Context,
        url: String,
        title: String,
        isNeedCloseTip: Boolean
    ) {
        var _url = url
        if (!_url.startsWith("http://", ignoreCase = true) && !_url.startsWith(
                "https://",
                ignoreCase = true
            )
        ) {
            _url = "https://$url"
        }
        var _title = title
        if (title.isEmpty()) {
            _title = "详情"
        }
        goToAc(ctx, WebviewActivity::class.java, hashMapOf<String, String>().also {
            it["URL"] = _url
            it["TITLE"] = _title
            // The boolean travels as the text "true" or "false", so the receiver must read it with
            // getStringExtra and parse it.
            it["isNeedCloseTip"] = isNeedCloseTip.toString()
        })
    }

    fun goToAc(ctx: Context, clazz: Class<*>) {
        val intent = Intent()
        intent.setClass(ctx, clazz)
        ctx.startActivity(intent)
    }

    fun goToAc(ctx: Context, clazz: Class<*>, params: HashMap<String, String>) {
        val intent = Intent()
        intent.setClass(ctx, clazz)
        // Each map entry becomes a String extra under its own key; an empty map starts the
        // activity with no extras.
        for (key in params.keys) {
            intent.putExtra(key, params[key])
        }
        ctx.startActivity(intent)
    }

    fun goToAc(ctx: Context, clazz: Class<*>, name: String, str: String) {
        val intent = Intent()
        intent.setClass(ctx, clazz)
        intent.putExtra(name, str)
        ctx.startActivity(intent)
    }


    fun goToAc(ctx: Context, clazz: Class<*>, name: String, value: Int) {
        val intent = Intent()
        intent.setClass(ctx, clazz)
        intent.putExtra(name, value)
        ctx.startActivity(intent)
    }

    fun goToAc(
        ctx: Context,
        clazz: Class<*>,
        name: String,
        value: Int,
        name2: String,
        value2: Boolean
    ) {
        val intent = Intent()
        intent.setClass(ctx, clazz)
        intent.putExtra(name, value)
        intent.putExtra(name2, value2)
        ctx.startActivity(intent)
    }


    /**
     * The click listener keeps a reference to the activity and finishes it on every tap of the
     * given view.
     */
    fun closeAc(ac: Activity, back: View) {
        back.setOnClickListener {
            ac.finish()
        }
    }

}
