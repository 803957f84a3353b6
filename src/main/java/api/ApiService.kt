/*
 * Describes three form-encoded POST calls that take their fields as a string map and return a
 * RepositoryBean wrapper. The companion keeps a single shared implementation, which callers get
 * from getInstance, and the suspend functions must be called from a coroutine.
 */
package api

import com.pelbemex.loversGame.bean.LoginBean
import com.pelbemex.loversGame.bean.RepositoryBean
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.config.ServerConfig
import com.pelbemex.loversGame.retrofit.RetrofitProvider
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 服务器接口：登录、按分类获取任务、意见反馈
 */
interface ApiService {

    // 登录：UniqueID, type, sign
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@FieldMap map: Map<String, String>): RepositoryBean<LoginBean>

    // 任务列表：userid, token, classid[, number]
    @FormUrlEncoded
    @POST("tasks")
    suspend fun getTasks(@FieldMap map: Map<String, String>): RepositoryBean<List<TaskBean>>

    // 意见反馈：userid, token, contact, content
    @FormUrlEncoded
    @POST("feedback")
    suspend fun feedback(@FieldMap map: Map<String, String>): RepositoryBean<Any>

    companion object {
        private var service: ApiService? = null
        private var serviceBaseUrl: String? = null

        /**
         * Built once per ServerConfig.BASE_URL: a new address set later builds a new service.
         */
        @Synchronized
        fun getInstance(): ApiService {
            // Copied to a local so the null check can smart-cast a mutable property.
            val current = service
            // Reuse only when one exists and the saved address still equals the current one.
            if (current != null && serviceBaseUrl == ServerConfig.BASE_URL) {
                return current
            }
            serviceBaseUrl = ServerConfig.BASE_URL
            return RetrofitProvider.createDefault().create(ApiService::class.java).also { service = it }
        }
    }
}
