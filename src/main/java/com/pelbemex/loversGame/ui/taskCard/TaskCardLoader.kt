/*
 * Requests the task list for one category on behalf of the logged-in user and hands it to a
 * LiveData the caller supplies. The userid and token from App.loginBean, plus classid, form the
 * query map for ApiService.getTasks, which runs inside safeApiCall. With no loginBean nothing is
 * requested or posted.
 */
package com.pelbemex.loversGame.ui.taskCard

import log.LogUtil
import androidx.lifecycle.MutableLiveData
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.retrofit.safeApiCall
import com.pelbemex.loversGame.utils.JsonUtil
import api.ApiService

class TaskCardLoader  {
    suspend fun loadTasks(classid: String, data: MutableLiveData<RepositoryBean<List<TaskBean>>>) {
        val loginBean = App.loginBean
        loginBean?.let {
            LogUtil.log("loginBean==" +JsonUtil.toJson(loginBean))
            val userid = loginBean.userid
            val token = loginBean.token
            val map = HashMap<String, String>()
            map["userid"] = userid
            map["token"] = token
            map["classid"] = classid
            safeApiCall({
                val bean = ApiService.getInstance().getTasks(map)
                data.postValue(bean)
            })
        }

    }


}
