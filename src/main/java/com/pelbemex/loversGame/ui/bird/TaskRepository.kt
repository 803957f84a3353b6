/*
 * Requests a class's tasks for the logged-in user, sending userid, token, classid and number set
 * to 20, and posts the response into the caller's LiveData.
 */
package com.pelbemex.loversGame.ui.bird

import androidx.lifecycle.MutableLiveData
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.retrofit.safeApiCall
import com.pelbemex.loversGame.utils.JsonUtil
import log.LogUtil
import api.ApiService
import java.util.HashMap

class TaskRepository {
    // 请求任务列表的挂起函数
    suspend fun fetchTasks(classid:String,data:MutableLiveData<RepositoryBean<List<TaskBean>>>)  {
        // Without a logged-in user nothing is requested and the LiveData stays unchanged.
        var loginBean=App.loginBean ?:return
        LogUtil.log("loginBean=="+JsonUtil.toJson(loginBean))

        var userid=loginBean.userid
        var token=loginBean.token
        val map = HashMap<String, String>()
        map["userid"]=userid
        map["token"]=token
        map["classid"]=classid
        map["number"]="20"
        safeApiCall {
            val response = ApiService.getInstance().getTasks(map)
            // postValue allows this to run off the main thread, and observers get the value on the
            // main thread.
            data.postValue(response)
        }
    }
}
