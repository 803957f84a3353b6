package com.pelbemex.loversGame.retrofit

import com.blankj.utilcode.util.LogUtils
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Logs and returns null on any caught failure but cancellation, so callers cannot tell a failure
 * from a call that returned null. Specific exceptions are caught first so the generic branch does
 * not hide their type.
 */
suspend fun <T> safeApiCall(call: suspend () -> T): T? {
    return try {
        call()
    } catch (e: HttpException) {
        // HTTP错误，比如404、500
        LogUtils.d("HTTP error: ${e.code()}")
        null // 或者抛出一个自定义异常
    } catch (e: IOException) {
        // 网络问题
        LogUtils.d("Network error: ${e.message}")
        null
    } catch (e: CancellationException) {
        // A cancelled caller stops here instead of carrying on with null.
        throw e
    } catch (e: Exception) {
        // 其他异常
        LogUtils.d("Unexpected error: ${e.message}")
        null
    }
}
