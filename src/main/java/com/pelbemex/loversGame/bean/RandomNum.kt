package com.pelbemex.loversGame.bean

/**
 * @packName: com.pelbemex.loversGame.bean
 * @description:随机数
 */
data class RandomNum(var num: Int = 0)
