/*
 * Pairs a box id with floating text that every constructor call must supply.
 */
package com.pelbemex.loversGame.bean

data class DrawBoxBean(
    //Id
    var id: Int = 0,
    //浮动的字
    var text: String,
    //是否展示浮动的字
    var isShowText: Boolean = false
)
