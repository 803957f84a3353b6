/*
 * Binds BombBean cells to RecyclerView items whose single image background shows each cell's
 * state: img_fan while not shown, img_null once shown without a bomb, and for a shown bomb a
 * one-shot animation on the first bind, then the still img_bomb_0.
 */
package com.pelbemex.loversGame.ui.bomb

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.bean.BombBean
import com.pelbemex.loversGame.databinding.ItemBombBinding

class BombAdapter : BaseQuickAdapter<BombBean, BombAdapter.VH>() {

    /**
     * The default argument inflates the item layout from the parent's context without attaching
     * it, since RecyclerView adds the view itself.
     */
    class VH(parent: ViewGroup, val binding: ItemBombBinding = ItemBombBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false)) :RecyclerView.ViewHolder(
        binding.root
    )



    override fun onBindViewHolder(holder: VH, position: Int, item: BombBean?) {
        item ?: return
        // 根据状态设置适配器项
        if (item.isShow && item.isBomb) {
        // 显示精灵动画
            if (!item.isPlay) {
                holder.binding.ivBomb .setBackgroundResource(R.drawable.bomb_anim)
                val drawable = holder.binding.ivBomb.background as AnimationDrawable
                drawable.isOneShot = true // 只播放一次
                drawable.start()
                // The played flag is stored on the item itself, so later rebinds, such as after
                // scrolling or a refresh, show img_bomb_0 instead of replaying the animation.
                item.isPlay= true
            }else{
                holder.binding.ivBomb .setBackgroundResource(R.mipmap.img_bomb_0)
            }

        } else if (item.isShow && !item.isBomb) {
            holder.binding.ivBomb .setBackgroundResource(R.mipmap.img_null)
        } else {
            holder.binding.ivBomb .setBackgroundResource(R.mipmap.img_fan)
        }


    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BombAdapter.VH {

        return BombAdapter.VH(parent)
    }
}
