package com.pelbemex.loversGame.bean

/**
 * @packName: com.pelbemex.loversGame.bean
 */
data class UserBean(val id: String? = null,
                    val username: String? = null,
                    val avatar: String? = null,
                    val mobile: String? = null,
                    val amount: String? = null,
                    val meednum: String? = null,
                    val myflagnum: String? = null,
                    val myfollow: String? = null,
                    val cnname: String? = null,
                    val expval: String? = null,
                    val intro: String? = null,
                    val regday: String? = null,
                    val token: String? = null)
