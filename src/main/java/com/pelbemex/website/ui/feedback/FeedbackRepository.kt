/*
 * Sends a feedback form. The user id and token go in only when App.loginBean is set, followed by
 * contact and content. The server's answer is posted to result from inside safeApiCall, so a call
 * that throws posts nothing.
 */
package com.pelbemex.website.ui.feedback

import androidx.lifecycle.MutableLiveData
import api.ApiService
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.retrofit.safeApiCall

class FeedbackRepository {
    // 提交意见反馈（content 已带反馈后缀）
    suspend fun postFeedback(contact: String, content: String, result: MutableLiveData<RepositoryBean<Any>>) {
        val map = HashMap<String, String>()
        App.loginBean?.let {
            map["userid"] = it.userid
            map["token"] = it.token
        }
        map["contact"] = contact
        map["content"] = content
        safeApiCall {
            result.postValue(ApiService.getInstance().feedback(map))
        }
    }
}
