package com.pelbemex.loversGame.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.pelbemex.loversGame.bean.TaskBean
import com.pelbemex.loversGame.databinding.ItemCustomPunishBinding

/**
 * One editable row per custom task. What is typed is written straight into the row's TaskBean,
 * so the list the screen holds always has the current text when it is confirmed.
 */
class CustomPunishAdapter : BaseQuickAdapter<TaskBean, CustomPunishAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: TaskBean?) {
        // The holder forgets its old bean before the text is replaced, so a recycled row never
        // writes the new text into the task it showed before.
        holder.task = null
        holder.binding.etContent.setText(item?.content)
        holder.task = item
    }

    /**
     * Each holder has one TextWatcher for its whole life; it writes into whichever task the
     * holder shows at the moment.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemCustomPunishBinding = ItemCustomPunishBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
        var task: TaskBean? = null

        init {
            binding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    task?.content = s?.toString() ?: ""
                }
            })
        }
    }
}
