package com.pelbemex.loversGame.bean

/**
 * equals and hashCode include isChosen, so a box compares unequal after its selection flag is
 * toggled.
 */
data class BoxChangeBean(
    //Id
     var id :Int=0,
     //图片Id
     var imageResIndex :Int=0,
     var isChosen :Boolean=false
)
