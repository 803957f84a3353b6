/*
 * A RecyclerView adapter that repeats a fixed list of strings in a loop that seems to have no end.
 * It reports Int.MAX_VALUE rows and picks each string by position modulo list size. The list is
 * set once in the constructor and cannot be replaced.
 */
package com.pelbemex.loversGame.ui.fierceFight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelbemex.loversGame.R

class SlotTextTimeAdapter(internal val context: Context, private val items: List<String>) :
    RecyclerView.Adapter<SlotTextTimeAdapter.SlotViewHolder>() {
    class SlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.tv_title)
    }

    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        // items must hold at least one string, because the modulo divides by its size. Example:
        // with 5 strings, position 12 shows items[2].
        val index = position % items.size
        val item = items[index]
        holder.textView.text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_slot_text_time, parent, false)
        return SlotViewHolder(view)
    }
}
