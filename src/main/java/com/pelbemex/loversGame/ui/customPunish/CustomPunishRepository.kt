/*
 * Fetches tasks for a class id for CustomPunishModel. It builds the request from the logged-in
 * user's id and token, then posts the response into the LiveData the caller passes in. Without
 * App.loginBean the method returns without requesting or posting anything.
 */
package com.pelbemex.loversGame.ui.customPunish

import log.LogUtil
import androidx.lifecycle.MutableLiveData
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.retrofit.safeApiCall
import com.pelbemex.loversGame.utils.JsonUtil
import com.pelbemex.loversGame.utils.Md5Utils
import api.ApiService
import java.util.HashMap

class CustomPunishRepository {
    //获取任务
    suspend fun fetchTasks(classid: String ,data: MutableLiveData<RepositoryBean<List<TaskBean>>>) {
        val loginBean = App.loginBean
        if (loginBean != null) {
            LogUtil.log("loginBean=="+ JsonUtil.toJson(loginBean))
            val userid =   loginBean.userid
            val token =   loginBean.token
            val md5Str =  Md5Utils.getMD5String(classid+userid+token+"YOUR_SIGN_SALT")
            LogUtil.log("userid=="+userid)

            val params = HashMap<String, String>()
            params["userid"]= userid
            params["token"]= token
            params["classid"]= classid
            
            // The response is posted only if getTasks returns, so a failed call leaves the
            // LiveData's previous value unchanged.
            safeApiCall {
                val response =    ApiService.getInstance().getTasks(params)
                data.postValue(response)
            }
        }
    }

}
