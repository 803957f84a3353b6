/*
 * A RecyclerView adapter that shows FierceFightBean titles in a loop. It reports Int.MAX_VALUE
 * rows and wraps each position onto the list by modulo, so the titles repeat. updateData replaces
 * the list and refreshes all rows.
 */
package com.pelbemex.loversGame.ui.fierceFight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.bean.FierceFightBean

class SlotTextAdapter(internal val context: Context, private var items: List<FierceFightBean>) :
    RecyclerView.Adapter<SlotTextAdapter.SlotViewHolder>() {
    class SlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.tv_title)
    }

    /**
     * There is no real end; positions only become list indexes in onBindViewHolder.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        // An empty list leaves a recycled row's old text in place.
        if (items.isNotEmpty()) {
            // Example: with 3 titles, position 7 gives 7 % 3 = 1 and binds items[1].
            val index = position % items.size
            val item = items[index]
            holder.textView.text = item.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_slot_text, parent, false)
        return SlotViewHolder(view)
    }


    fun updateData(newData: List<FierceFightBean>) {
        items = newData
        // A full refresh is needed because any position may now map to another title.
        notifyDataSetChanged()
    }

}
