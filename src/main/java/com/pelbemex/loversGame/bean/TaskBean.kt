/*
 * Holds a task's title and content, an optional id and a shown flag.
 */
package com.pelbemex.loversGame.bean

class TaskBean(var title:String,var content:String) {
    var id:String? = null
    var isShown = false;//是否已经展示过任务
}
