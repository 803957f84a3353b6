/*
 * Builds a signed login request from a device id and a type, sends it through ApiService inside
 * safeApiCall, and posts the response into the LiveData the caller passes in.
 */
package com.pelbemex.loversGame.ui.main.fragment.home

import androidx.lifecycle.MutableLiveData
import api.ApiService
import com.pelbemex.loversGame.bean.LoginBean
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.retrofit.safeApiCall
import com.pelbemex.loversGame.utils.Md5Utils

class HomeRepository {

    suspend fun requestLogin(uniqueId : String ,type: Int , loginLiveData: MutableLiveData<RepositoryBean<LoginBean>>){
        // The MD5 input is uniqueId, type and a constant suffix joined in that order; for example,
        // id "abc" with type 2 hashes "abc2" followed by the suffix.
        val signStr = Md5Utils.getMD5String(uniqueId + type + "YOUR_SIGN_SALT")
        val map = HashMap<String, String>()
        map["UniqueID"]=uniqueId
        map["type"]=type.toString()
        map["sign"]=signStr!!
        safeApiCall {
            // postValue can be called from any thread, and observers receive the value on the main
            // thread.
            loginLiveData.postValue(ApiService.getInstance().login(map))
        }
    }
}
