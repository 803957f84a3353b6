/*
 * Fetches a task list for a class id on behalf of the logged-in user and delivers it through the
 * LiveData the caller passes in. The user id and token come from App.loginBean and go into one
 * string map with classid and a count, and getTasks is sent that map inside safeApiCall. The
 * response is handed over with postValue, which may be called from any thread the coroutine runs
 * on.
 */
package com.pelbemex.loversGame.ui.fierceFight

import log.LogUtil

import androidx.lifecycle.MutableLiveData

import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.retrofit.safeApiCall

import api.ApiService

import java.util.HashMap

class FierceFightRepository {
   suspend fun loadFightTasks(
        classid: String,
        data: MutableLiveData<RepositoryBean<List<TaskBean>>>
    ) {
        val loginBean = App.loginBean
        // With no logged-in user no request is sent, and data receives no value.
        if (loginBean != null) {
            // Log only the user id, never the session token
            LogUtil.log("loginBean userid==" + loginBean.userid)
            val userId = loginBean.userid
            val token = loginBean.token
            val map = HashMap<String, String>()
            map["userid"] = userId
            map["token"] = token
            map["classid"] = classid
            // Every request asks with number set to 10, whatever the caller wants.
            map["number"] = "10"
            safeApiCall {
                val response = ApiService
                    .getInstance()
                    .getTasks(map)
                // data gets a value only if getTasks returns inside this block.
                data.postValue(response)
            }
        }
    }
}
