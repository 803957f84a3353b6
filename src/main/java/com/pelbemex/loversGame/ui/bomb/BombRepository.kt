/*
 * Fetches the task list for a class id and posts the response into the LiveData that BombModel
 * passes in. Nothing is requested or posted when App.loginBean is null.
 */
package com.pelbemex.loversGame.ui.bomb

import log.LogUtil
import androidx.lifecycle.MutableLiveData
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.retrofit.safeApiCall
import com.pelbemex.loversGame.utils.JsonUtil
import api.ApiService
import java.util.HashMap

class BombRepository {
    //获取拆弹
    suspend fun fetchTasks(classid: String ,data: MutableLiveData<RepositoryBean<List<TaskBean>>>) {
        val loginBean = App.loginBean
        if (loginBean != null) {
            LogUtil.log("loginBean=="+ JsonUtil.toJson(loginBean))
            val userid =   loginBean.userid
            val token =   loginBean.token

            val params = HashMap<String, String>()
            params["userid"]= userid
            params["token"]= token
            params["classid"]= classid
            
            // Data is set only after getTasks returns a response, so a failed call leaves the
            // previous value in place.
            safeApiCall {
                val response =    ApiService.getInstance().getTasks(params)
                data.postValue(response)
            }
        }
    }

}
