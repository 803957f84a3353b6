/*
 * Feeds a RecyclerView with a practically endless run of pages, each showing one of seven
 * background images, repeating them in order by position.
 */
package com.pelbemex.loversGame.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelbemex.loversGame.R

class MoodBgAdapter : RecyclerView.Adapter<MoodBgAdapter.MyViewHolder>() {

    val moodBgIds=intArrayOf(
        R.mipmap.mood_bg_1,
        R.mipmap.mood_bg_2,
        R.mipmap.mood_bg_3,
        R.mipmap.mood_bg_4,
        R.mipmap.mood_bg_5,
        R.mipmap.mood_bg_6,
        R.mipmap.mood_bg_7
        )
    /**
     * The position wraps around the array, so position 9 shows moodBgIds[2], the third image.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // 实际位置映射到数据数组
        holder.itemView.findViewById<ImageView>(R.id.background_image).setImageResource(moodBgIds[position%moodBgIds.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mood_page_layout, parent, false))
    }

    override fun getItemCount(): Int {
        // Integer.MAX_VALUE items make scrolling seem endless, and the modulo in onBindViewHolder
        // keeps every index in range.
        return Integer.MAX_VALUE
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
