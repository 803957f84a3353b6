package com.pelbemex.loversGame.bean

/**
 *描述：仓库实体类
 */
data class RepositoryBean<T>(var msg: String = "", var data: T?=null, var code: Int = 0)
