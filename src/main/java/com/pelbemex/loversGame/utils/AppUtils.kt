/*
 * Gathers unrelated device and app helpers that each read from the passed Context or Activity and
 * keep no state between calls. Version queries go through the package manager and fall back to 0
 * or an empty string when the lookup fails. Keyboard handling pairs focus listeners with a root
 * touch listener, so tapping outside the focused field clears its focus and hides the soft input.
 * Outbound helpers build implicit intents for app markets, a browser or sharing, while the reboot
 * helper runs a root shell command two seconds after showing a toast.
 */
package com.pelbemex.loversGame.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import log.LogUtil
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.regex.Matcher
import java.util.regex.Pattern

object AppUtils {
    fun packageCode(context: Context): Int {
        var versionCode = 0
        try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            // Stays 0 when the package lookup throws, so callers cannot tell a failure from a real
            // code of 0.
            versionCode = pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode
    }


    fun isRunningForeground(context: Context): Boolean {
        //获取ActivityManager
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        //获得当前运行的进程
        val processList = am.getRunningAppProcesses()
        // Returns true on the first process that is at foreground importance and carries this
        // app's process name; a foreground process of another app does not count.
        for (process in processList) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName == context.applicationInfo.processName) {
                LogUtil.log("有我们的App")
                return true
            }
        }
        return false
    }

    // 返回应用的版本名
    fun getVersionName(context: Context): String {
        var versionName: String = ""
        // On success the result has the form "V 1.2.0"; on any exception it stays empty.
        try {
            // 获取应用程序的包管理器
            val packageManager = context.packageManager
            // 获取应用程序的PackageInfo对象
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // 获取应用程序的版本名
            versionName = "V ".plus(packageInfo.versionName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionName
    }

    fun removeInvalidStr(string: String): String {
        // Only the &ldquo; and &rdquo; entities are stripped; other entities stay.
        var newStr = string.replace("&rdquo;", "")
        newStr = newStr.replace("&ldquo;", "")
        return newStr
    }

    fun setupEditTexts(activity: Activity, rootView: View, editTexts: List<EditText>) {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Hiding the keyboard on focus loss covers focus moves between fields, which the root
        // touch listener below does not handle.
        editTexts.forEach { editText ->
            editText.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }

        // Registering this listener replaces any touch listener already set on the root view.
        rootView.setOnTouchListener { view, event ->
            LogUtils.d("TouchEvent", "Touch event received at (${event.rawX}, ${event.rawY})")
            val focusedView: View? = activity.currentFocus
            if (focusedView is EditText ) {
                val location = IntArray(2)
                focusedView.getLocationOnScreen(location)
                val x:Int = location[0]
                val y:Int = location[1]
                val right:Int  = x + focusedView.getWidth()
                val bottom: Int  = y + focusedView.getHeight()
                // Bounds are in screen pixels and edges count as inside: a field at (100, 200)
                // that is 300 by 80 spans x 100 to 400 and y 200 to 280, so a touch at (50, 250)
                // clears focus while one at (400, 280) keeps it.
                if ((event.rawX < x) || (event.rawX > right) || (event.rawY < y) || (event.rawY > bottom)) {
                    focusedView.clearFocus()
                    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                }
            }
            // Returning false leaves the event unconsumed, so the root view and its children still
            // get the touch.
            false
        }
    }


    fun rebootSystem(context: Context) {
        Toast.makeText(context, "系统正在重启中，请稍等！", Toast.LENGTH_SHORT).show()
        // The delay runs on the main looper so the toast can show before the reboot command
        // starts.
        Handler(context.mainLooper).postDelayed({
            rebootByLinuxCmd()
        }, 2000);
    }

    // 通过 su 执行 reboot 命令重启系统
    private fun rebootByLinuxCmd() {
        try {
            // The commands go to the su shell's standard input and only run if that shell obtains
            // root; every failure is printed and swallowed, and the method never waits for the
            // process.
            val process = Runtime.getRuntime().exec("su")
            val dos = DataOutputStream(process.outputStream)
            try {
                dos.flush()
                dos.writeBytes("reboot\n")
                dos.flush()
                dos.writeBytes("exit\n")
                dos.flush()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dos?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun everyoneUsingApp(activity: Activity) {
        // A new package is picked at random on every call, so repeated calls can open different
        // detail pages.
        val appPackage = listOf("com.pelbemex.website", "com.pelbemex.PasswordBoxProject", "com.luchuang.fanli", "com.pelbemex.clparty").random()
        val marketsUrl = listOf(
            Pair("com.tencent.android.qqdownloader", "mqq://appdetail/$appPackage"),       // 应用宝
            Pair("com.xiaomi.market", "mi://detail/$appPackage"),                           // 小米应用商店
            Pair("com.huawei.appmarket", "appmarket://details?id=$appPackage"),             // 华为应用商店
            Pair("com.oppo.market", "oppomarket://details?id=$appPackage"),                 // OPPO应用商店
            Pair("com.vivo.appstore", "vivomarket://detail?id=$appPackage"),                // vivo应用商店
            Pair("com.meizu.mstore", "mstore://details?id=$appPackage")                     // 魅族应用商店
        )
        // 遍历应用市场列表，尝试打开应用详情页
        for (market in marketsUrl) {
            // Markets are tried in list order and the first one installed that can handle its URI
            // wins; the method returns right after launching it.
            val (packageName, uri) = market
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(uri)
            intent.setPackage(packageName)

            // 检查手机是否安装该应用市场
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
                return
            }
        }

        // 如果没有找到对应的应用市场，则尝试在浏览器中打开应用详情页
        val webIntent = Intent(Intent.ACTION_VIEW)
        // This web fallback is reached only when no listed market resolves; if no browser resolves
        // either, only a toast is shown.
        webIntent.data = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=$appPackage")
        if (webIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(webIntent)
        } else {
            Toast.makeText(activity, "无法打开应用市场", Toast.LENGTH_SHORT).show()
        }
    }

    fun readCSJConfigsFromRaw(): String {
        var content = ""
        try {
            // 通过 openRawResource 打开文件
            val inputStream: InputStream =
                App.context.getResources().openRawResource(R.raw.site_config_5673125)
            // The buffer is sized from the stream's available() count and filled with a single
            // read call.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            // On any exception the error is logged and the empty string is returned.
            content = String(buffer)
        } catch (e: Exception) {
            LogUtils.d("读取 raw 资源文件失败: " + e.message)
        }
        return content
    }

    /**
     * The send intent is started directly rather than through a chooser, so the system decides how
     * to present the share targets.
     */
    fun shareApp(activity: Activity) {
        // 创建一个 Intent 对象
        val intent = Intent()

        // 设置 Intent 的动作为发送
        intent.action = Intent.ACTION_SEND

        // 设置要发送的文本内容
        intent.putExtra(Intent.EXTRA_TEXT, "这个应用很好玩，App下载：https://download.example/app")

        // 设置要发送的内容类型为文本
        intent.type = "text/plain"

        // 触发系统的分享功能
        activity.startActivity(intent)
    }

    fun isSpecialChar(str: String): Boolean {
        // Matches any single space, underscore, ASCII or full-width punctuation character,
        // newline, carriage return or tab.
        val regEx = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t"
        val p = Pattern.compile(regEx)
        val m: Matcher = p.matcher(str)
        // find() succeeds on the first match anywhere in the string, so "ab c" returns true
        // because of its space while "abc" returns false.
        return m.find()
    }
}
