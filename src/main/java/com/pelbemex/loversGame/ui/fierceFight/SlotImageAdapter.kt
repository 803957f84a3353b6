/*
 * A RecyclerView adapter that shows FierceFightBean logos as a strip that never ends. It reports
 * Int.MAX_VALUE rows and maps each position back onto the list with modulo, so the images repeat
 * in order. updateData swaps the whole list and redraws every bound row.
 */
package com.pelbemex.loversGame.ui.fierceFight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.bean.FierceFightBean

class SlotImageAdapter(internal val context: Context, private var items: List<FierceFightBean>) :
    RecyclerView.Adapter<SlotImageAdapter.SlotViewHolder>() {

    class SlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.slotImage)
    }

    /**
     * The count is fake, which lets the strip scroll almost without end; the real size only
     * matters in onBindViewHolder.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        // With an empty list nothing is set, so a recycled holder keeps whatever image it showed
        // before.
        if (items.isNotEmpty()) {
            // Example: with 4 items, position 9 gives 9 % 4 = 1 and shows items[1].
            val index = position % items.size
            val item = items[index]
            holder.imageView.setImageResource(item.logo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_slot_img, parent, false)
        return SlotViewHolder(view)
    }

    fun updateData(newData: List<FierceFightBean>) {
        items = newData
        // The full refresh is needed because every one of the fake positions may now map to a
        // different item.
        notifyDataSetChanged()
    }
}
