package com.pelbemex.loversGame.bean

/**
 * All five fields are mutable and all count in equals and hashCode, so changing isShow changes
 * equality.
 */
data class BirdPieceBean(
    //ID
    var number: Int = 0,
    //格子在棋盘上的位置
    var id: Int = 0,
    //格子在路线上的点位编号（0为起点）
    var num: Int = 0,
    //是否显示
    var isShow: Boolean = false,
    //是否播放动画
    var isPlay: Boolean = false
)
