/*
 * Binds each FierceFightBean to a grid cell: Glide loads the bean's logo into `ivLogo`, and the
 * cell's background shows whether the bean is selected. BaseQuickAdapter creates a `VH` for each
 * cell, and `VH` inflates its binding into the parent without attaching it.
 */
package com.pelbemex.loversGame.ui.fierceFight

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.app.App
import com.pelbemex.loversGame.bean.FierceFightBean
import com.pelbemex.loversGame.databinding.ItemSetFierceFightPartBinding

class SetFierceFightPartAdapter :
    BaseQuickAdapter<FierceFightBean, SetFierceFightPartAdapter.VH>() {
    class VH (parent:ViewGroup, val binding: ItemSetFierceFightPartBinding = ItemSetFierceFightPartBinding.inflate(LayoutInflater.from(parent.context),
        parent, false )) :RecyclerView.ViewHolder(binding.root)
    override fun onBindViewHolder(holder: VH, position: Int, item: FierceFightBean?) {
        Glide.with(App.context).load(item?.logo).into(holder.binding.ivLogo)
        /**
         * Comparing with `true` treats a null item and a false flag the same way, so both get the
         * unselected background. The background is set on every bind so that a recycled cell does
         * not keep its old state.
         */
        if (item?.isSelect == true){
            holder.binding.ivLogo.setBackgroundResource(R.drawable.bg_line_wrap_select)
        }else{
            holder.binding.ivLogo.setBackgroundResource(R.drawable.bg_action)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
