/*
 * Fetches a batch of dare tasks for one category for the logged-in user and posts the response to
 * the supplied LiveData. It sends the same getTasks query as TaskCardLoader, with an extra number
 * field, through safeApiCall.
 */
package com.pelbemex.loversGame.ui.truedare

import log.LogUtil
import androidx.lifecycle.MutableLiveData
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.retrofit.safeApiCall
import com.pelbemex.loversGame.utils.JsonUtil
import api.ApiService

class DareLoader {
    suspend fun loadDares(classid: String, data: MutableLiveData<RepositoryBean<List<TaskBean>>>) {
        val loginBean = App.loginBean
        // With no logged-in user the method returns silently and the LiveData keeps its previous
        // value.
        loginBean?.let {
            LogUtil.log("loginBean==" + JsonUtil.toJson(loginBean))
            val userid = loginBean.userid
            val token = loginBean.token
            val map = HashMap<String, String>()
            map["userid"] = userid
            map["token"] = token
            map["classid"] = classid
            map["number"] = "10"  //批量获取10套
            safeApiCall({
                val bean = ApiService.getInstance().getTasks(map)
                data.postValue(bean)
            })
        }

    }
}
