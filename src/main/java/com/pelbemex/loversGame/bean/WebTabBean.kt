/*
 * Carries one tab entry's eight string fields and makes them Parcelable by hand. writeToParcel
 * writes the fields in declaration order, and Creator reads them back in that same order, so both
 * must change together.
 */
package com.pelbemex.loversGame.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @packName: com.pelbemex.loversGame.bean
 * @description: 博客、电影、音乐等二级标题实体
 */
data class WebTabBean(
        val id: String = "",
        var parentid: String = "",
        var parentstr: String = "",
        var infotype: String = "",
        var classname: String = "",
        var linkurl: String = "",
        var orderid: String = "",
        var state: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(parentid)
        out.writeString(parentstr)
        out.writeString(infotype)
        out.writeString(classname)
        out.writeString(linkurl)
        out.writeString(orderid)
        out.writeString(state)
    }

    class Creator : Parcelable.Creator<WebTabBean> {
        override fun createFromParcel(`in`: Parcel): WebTabBean {
            // Every field is a non-null String, so a parcel written by writeToParcel holds eight
            // non-null strings and the !! reads succeed.
            return WebTabBean(`in`.readString()!!, `in`.readString()!!,
                    `in`.readString()!!, `in`.readString()!!,
                    `in`.readString()!!, `in`.readString()!!,
                    `in`.readString()!!, `in`.readString()!!)
        }

        override fun newArray(size: Int): Array<WebTabBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebTabBean> = Creator()
    }
}
