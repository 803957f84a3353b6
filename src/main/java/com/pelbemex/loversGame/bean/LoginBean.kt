/*
 * Holds login user fields as strings, each defaulting to empty.
 */
package com.pelbemex.loversGame.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginBean(
    val id: String = "",
    var userid: String = "",
    var username: String = "",
    var avatar: String = "",
    var mobile: String = "",
    var cnname: String = "",
    val expval: String = "",
    val token: String = ""
) : Parcelable
