/*
 * Holds one cell's state: whether it is a bomb, shown, or animating.
 */
package com.pelbemex.loversGame.bean

data class BombBean(
    var id:Int = 0,
    //是否是炸弹
    var isBomb:Boolean = false,
    //是否显示
    var isShow:Boolean = false,
    //是否播放动画
    var isPlay:Boolean = false
)
