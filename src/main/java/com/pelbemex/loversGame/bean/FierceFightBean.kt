/*
 * Holds an entry's index, logo, title and selection state.
 */
package com.pelbemex.loversGame.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FierceFightBean(
    //序号
    val index: Int = 0,
    //logo
    val logo: Int = 0,
    //名字标题
    var title: String = "",
    //选中状态
    var isSelect: Boolean = false,
) : Parcelable
