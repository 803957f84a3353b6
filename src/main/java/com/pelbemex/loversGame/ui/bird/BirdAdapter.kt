/*
 * Binds the cells of a bird-game board. Position 0 shows a start-point image with no number, and
 * every other shown item displays its number over a background that cycles by position. Cell size
 * is computed when the adapter attaches to a RecyclerView: the app screen width minus two side
 * margins, divided by seven. getItemSize exposes that size to callers. Null or hidden items are
 * cleared, so recycled views keep no old contents.
 */
package com.pelbemex.loversGame.ui.bird

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.pelbemex.loversGame.R
import com.pelbemex.loversGame.bean.BirdPieceBean
import com.pelbemex.loversGame.databinding.ItemBirdBinding

class BirdAdapter : BaseQuickAdapter<BirdPieceBean, BirdAdapter.VH>() {
    /**
     * Default pixel value, replaced by 21 dp in pixels on attach.
     */
    private var margin:Float=21.0f
    /**
     * Reads before onAttachedToRecyclerView get 45; afterwards it is one seventh of the usable
     * width.
     */
    private var itemSize:Float=45.0f


    fun getItemSize():Float{
        return itemSize
    }


    class VH(
        parent: ViewGroup,
        val binding: ItemBirdBinding = ItemBirdBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        VH(parent)


    override fun onBindViewHolder(holder: VH, position: Int, item: BirdPieceBean?) {
        /**
         * A null or hidden item shows an empty cell, also in a view reused from a shown one.
         */
        if (item!=null && item.isShow){
            // The start cell is 43 by 31 dp, centered in its parent.
            if (position==0){
                holder.binding.tvNum.text=""
                holder.binding.ivPiece.setBackgroundResource(R.mipmap.ic_bird_start_point)
                val params = holder.binding.ivPiece.layoutParams as ConstraintLayout.LayoutParams
                params.width = (43 * context.resources.displayMetrics.density).toInt()
                params.height = (31 * context.resources.displayMetrics.density).toInt()
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                holder.binding.ivPiece.layoutParams = params

            }else{
                holder.binding.tvNum.text=item.num.toString()

                // Backgrounds cycle in threes: positions 1, 4, 7 use bg_1; 2, 5, 8 use bg_2; 3, 6,
                // 9 use bg_3.
                when (position % 3) {
                    0 -> {
                        println("Position has remainder 2 when divided by 3")
                        holder.binding.ivPiece.setBackgroundResource(R.mipmap.ic_bird_piece_bg_3)
                    }
                    1 -> {
                        println("Position is divisible by 3")
                        holder.binding.ivPiece.setBackgroundResource(R.mipmap.ic_bird_piece_bg_1)
                    }
                    2 -> {
                        println("Position has remainder 1 when divided by 3")
                        holder.binding.ivPiece.setBackgroundResource(R.mipmap.ic_bird_piece_bg_2)
                    }
                }


               // Setting both image and number to an itemSize square also overrides the 43 by 31
               // dp size that a recycled start-point view may still carry.
               var params = holder.binding.ivPiece.layoutParams as ConstraintLayout.LayoutParams
                params.width = itemSize.toInt()
                params.height = itemSize.toInt()
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                holder.binding.ivPiece.layoutParams = params

                params = holder.binding.tvNum.layoutParams as ConstraintLayout.LayoutParams
                params.width = itemSize.toInt()
                params.height = itemSize.toInt()
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                holder.binding.tvNum.layoutParams = params
            }
        } else {
            holder.binding.tvNum.text = ""
            holder.binding.ivPiece.background = null
        }



    }



    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Converts 21 dp to pixels; at density 3 the margin is 63 px.
        margin=21*context.resources.displayMetrics.density
        // Seven cells fill the width between the margins. For example, a 1080 px screen at density
        // 3 gives (1080 - 126) / 7 ≈ 136.3, which binding truncates to 136 px.
        itemSize=(ScreenUtils.getAppScreenWidth()-margin*2)/7

    }

}
