package com.pelbemex.loversGame.bean

/**

 **描述: 扑克牌

 */
 data class PokerBean(
     var id: Int = 0,//下标
     var imageResIndex: Int = 0,//下标
     var isShowPoker: Boolean = false//是否显示
)
