/*
 * Shows each FierceFightBean as a grid cell with its title. The cell background depends on the
 * bean's isSelect flag, and each view holder inflates its own binding.
 */
package com.pelbemex.loversGame.ui.fierceFight

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.bean.FierceFightBean
import com.pelbemex.loversGame.databinding.ItemSetFierceFightActionBinding

class SetFierceFightActionAdapter : BaseQuickAdapter<FierceFightBean, SetFierceFightActionAdapter.VH>() {

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: FierceFightBean?,
    ) {
        holder.binding.run {
            tvTitle.text = item?.title
            // A null item counts as unselected, so it gets the plain action background and a null
            // title.
            if (item?.isSelect == true){
                tvTitle.setBackgroundResource(R.drawable.bg_line_wrap_select)
            }else{
                tvTitle.setBackgroundResource(R.drawable.bg_action)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): VH {
        return VH(parent)
    }


    /**
     * The binding is a default parameter built from parent and inflated with false, so
     * RecyclerView, not the inflater, attaches the root.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemSetFierceFightActionBinding = ItemSetFierceFightActionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
