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
    suspend fun fetchBombs(classid: String ,pmBean: MutableLiveData<RepositoryBean<List<TaskBean>>>) {
        val itemBean = App.loginBean
        if (itemBean != null) {
            LogUtil.log("loginBean=="+ JsonUtil.toJson(itemBean))
            val userid =   itemBean.userid
            val token =   itemBean.token

            val params = HashMap<String, String>()
            params["userid"]= userid
            params["token"]= token
            params["classid"]= classid
            
            safeApiCall {
                val response =    ApiService.getInstance().getTasks(params)
                // postValue lets the value be set from a background thread; observers receive it
                // on the main thread.
                pmBean.postValue(response)
            }
        }
    }

}
