/*
 * Binds a list of ChildMaterialData to book-shelf cards in a RecyclerView: a cover image, the
 * name, a level badge, a formatted creation date and a like or collect icon. setData replaces the
 * whole list and rebinds every row. The mode string set through setTypeDta chooses which status
 * field drives the icon. A click reports only the row position to a single listener, and
 * getPosData maps that position back to its item.
 */
package com.torsavel.module_picture_read.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.libbasecoreui.utils.TimeUtils
import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_point_reading.utils.GlideUtils

class BookShelfAdapter constructor(): RecyclerView.Adapter<BookShelfAdapter.ViewHolder>() {

    private var data: MutableList<ChildMaterialData>? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Set only by the secondary constructor. With the no-arg constructor it stays null and is
     * passed to GlideUtils as it is.
     */
    private var context:Context? =null

    constructor(context: Context):this(){
        this.context = context
    }

    fun setData(data:MutableList<ChildMaterialData>){
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Indexes the live list with no bounds check, so pos must be valid for the current data. It
     * returns null only when no list has been set.
     */
    fun getPosData(pos:Int):ChildMaterialData?{
        return data?.get(pos)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val imageView:ImageView
        val textView:TextView
        val levelImage:ImageView
        val dataTv:TextView
        val collectImg:ImageView
        init {
            imageView = itemView.findViewById(R.id.coverImg)
            textView = itemView.findViewById(R.id.coverNameTv)
            levelImage = itemView.findViewById(R.id.level_img)
            dataTv = itemView.findViewById(R.id.date_tv)
            collectImg = itemView.findViewById(R.id.collect_img)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_book_shelf_layout,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(data != null){
            // The 24dp value is turned into pixels by ConvertUtils before it is handed to
            // GlideUtils.
            GlideUtils.loadRoundCircleImage(context,data?.get(position)?.preview,holder.imageView,ConvertUtils.dp2px(24F))
            holder.textView.text = data?.get(position)?.material_name
            // A level that is null or outside "0" to "4" clears levelImage, so a recycled
            // holder shows no badge from the row it showed before.
            when(data?.get(position)?.level){
                "0"->{
                    holder.levelImage.setImageResource(R.mipmap.bq_0)
                }
                "1"->{
                    holder.levelImage.setImageResource(R.mipmap.bq_01)
                }
                "2"->{
                    holder.levelImage.setImageResource(R.mipmap.bq_02)
                }
                "3"->{
                    holder.levelImage.setImageResource(R.mipmap.bq_03)
                }
                "4"->{
                    holder.levelImage.setImageResource(R.mipmap.bq_04)
                }
                else->{
                    holder.levelImage.setImageDrawable(null)
                }
            }
            holder.dataTv.text = TimeUtils.dateString(data!![position].createTime)
            // The icon changes only when the mode is exactly one of these two strings. For any
            // other mode, or none, collectImg is left as it was.
            if(mTypeDta != null){
                if(mTypeDta == "最近阅读"){
                    // A null status counts as false, so the row shows the unselected icon.
                    changeLikeStatus(data?.get(position)?.readingStatus ?: false,holder.collectImg)
                }
                if(mTypeDta == "我的收藏"){
                    changeLikeStatus(data?.get(position)?.collectionStatus ?: false,holder.collectImg)
                }
            }
        }
        // The listener is looked up at click time, so a listener set after binding still gets
        // clicks. The position reported is the one captured in this bind.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(position)
        }
    }

    fun changeLikeStatus(status:Boolean,imageView:ImageView){
        if (status){
            imageView.setImageResource(R.mipmap.ic_sc_sel)
        }else{
            imageView.setImageResource(R.mipmap.ic_sc_nor)
        }
    }


    override fun getItemCount(): Int {
        // Returns 0 until setData has been called.
        return if (data!=null) data!!.size else 0
    }




    interface OnItemClickListener{
        fun onItemClick(position:Int)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?){
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * Compared as a literal string in onBindViewHolder. Changing it does not notify the adapter,
     * so rows already bound keep their icon until they are bound again.
     */
    private var mTypeDta:String?=null

    fun setTypeDta(data:String){
        this.mTypeDta = data
    }
}
