/*
 * Shows the text-translation history in a list under two Compose tabs, one per value of the
 * model's listMode, and reloads it from the model on every resume. Each list the model publishes
 * through ldaTextTransHistoryList replaces the adapter contents, toggles the empty hint and forces
 * edit mode off. ldaShowSelect drives edit mode and ldaSelectAll swaps the select-all and
 * cancel-all icons. The id-keyed selToDelMap holds the items marked for bulk deletion. Row buttons
 * favorite, copy or delete a single entry through the model.
 */
package com.example.module_yd_translate.ui.activity

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean
import com.example.module_yd_translate.R
import com.example.module_yd_translate.databinding.ActivityTransHistoryTrBinding
import com.example.module_yd_translate.databinding.ItemTransHistoryTrBinding
import com.example.module_yd_translate.model.TextTranslateModel
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.recycler.hide
import com.zaltabex.libbasecoreui.recycler.show
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.ll.module_english_assignments.widget.noRippleClickable
import androidx.lifecycle.MutableLiveData

/**
 * @description ： 文本翻译历史记录列表
 */
class TransHistoryActivity : BaseViewModelFragment2<TextTranslateModel, ActivityTransHistoryTrBinding>() {
    /**
     * Backs the RecyclerView; its currentList is the set of items that select-all, cancel-all and
     * the edit toggle walk over.
     */
    private lateinit var adapterHistory: ViewBindAdapter<TextTransResultBean, ItemTransHistoryTrBinding>
    /**
     * Has no initial value, so its observer first runs on the first select-all or cancel-all tap;
     * true shows the cancel-all icon, false the select-all icon.
     */
    private val ldaSelectAll = MutableLiveData<Boolean>()
    /**
     * Starts at false, so observing it in initObserver runs the observer at once, setting the edit
     * label and hiding the bottom bar; the tvEdit handler also relies on it never being null when
     * it negates it.
     */
    private val ldaShowSelect =MutableLiveData<Boolean>(false)
    /**
     * Keyed by item id, so marking the same item twice keeps one entry; pressing select-all twice
     * over three items still leaves three entries.
     */
    private val selToDelMap = HashMap<Long,TextTransResultBean>() //选择的数据集合

    override fun createViewModel(): TextTranslateModel= ViewModelProvider(this).get(TextTranslateModel::class.java)

    override fun createViewBinding(): ActivityTransHistoryTrBinding =ActivityTransHistoryTrBinding.inflate(layoutInflater)

    override fun initData() {
    }

    override fun initView(containerView: View) {
        // initAdapter must run first because the observers and listeners use the lateinit
        // adapterHistory.
        initAdapter()
        initListener()
        initObserver()
    }

    private fun initObserver() {
        model.ldaTextTransHistoryList.observe(this){
            // Old selections belong to the previous list, so they are dropped before the new one
            // is shown.
            selToDelMap.clear()
            adapterHistory.submitList(it)
            binding.tvEmpty.visibility= if(it.isEmpty()) View.VISIBLE else View.GONE
            // LiveData notifies even when the value does not change, so this always reruns the
            // ldaShowSelect observer, which clears the select flag on the adapter's current items
            // and empties the map.
            ldaShowSelect.value =false
        }
        ldaSelectAll.observe(this){
            if(it){
                binding.ivSelAll.hide()
                binding.ivCancelAll.show()
            }else {
                binding.ivSelAll.show()
                binding.ivCancelAll.hide()
            }
        }
        ldaShowSelect.observe(this){
            if(it){
                adapterHistory.notifyDataSetChanged()
                binding.tvEdit.text="取消"
                binding.clBottom.show()
            }else {
                binding.tvEdit.text="编辑"
                binding.clBottom.hide()
            }
            //取消/编辑后，先置所有item未选中
            for (textTransResultBean in adapterHistory.currentList) {
                textTransResultBean.select=false
            }
            selToDelMap.clear()
            adapterHistory.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the fragment resumes, such as when returning from the detail
        // screen opened by a row tap.
        model.getTextTransHistory()
    }

    private fun initListener() {
        binding.tvEdit.setOnClickListener {  //点击编辑或取消
            ldaShowSelect.value= !ldaShowSelect.value!!
        }
        binding.ivDelAll.setOnClickListener { //点击删除
            // With nothing selected the model is not called and a hint is shown instead.
            if(selToDelMap.isEmpty()){
                showToast("请先选择~")
                return@setOnClickListener
            }
            // The map is passed as a copy of its values and is not cleared here; it is emptied
            // only when the history list is delivered again, edit mode is toggled or select-all is cancelled.
            model.deleteList(selToDelMap.values.toMutableList())
        }
        binding.ivSelAll.setOnClickListener { //点击全选
            // Sets the flag on each row object and records it by id, so every current item ends up
            // in the map.
            for (textTransResultBean in adapterHistory.currentList) {
                textTransResultBean.select=true
                selToDelMap[textTransResultBean.id] = textTransResultBean
            }
            adapterHistory.notifyDataSetChanged()
            ldaSelectAll.value =true
        }
        binding.ivCancelAll.setOnClickListener {  //点击取消全选
            for (textTransResultBean in adapterHistory.currentList) {
                textTransResultBean.select=false
            }
            adapterHistory.notifyDataSetChanged()
            // The delete button checks only this map, not the row flags, so it must be emptied
            // along with them.
            selToDelMap.clear()
            ldaSelectAll.value =false
        }
    }

    private fun initAdapter() {
        binding.compose.setContent {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .padding(horizontal = 63.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Tapping a tab stores its label in listMode before reloading, so the label string
                // itself is the mode value compared below.
                Column(
                    modifier=Modifier.noRippleClickable {
                        model.listMode.value = "历史记录"
                        model.getTextTransHistory()
                    },
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    Text(
                        text = "历史记录", color = Color(0xFF333333), fontSize = 16.sp,
                    )
                    // The underline is drawn only under the tab whose label equals listMode's
                    // value at composition time.
                    if(model.listMode.value == "历史记录"){
                        Spacer(
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .size(width = 22.dp, height = 2.dp)
                                .background(Color(0xFF5469FF), RoundedCornerShape(2.dp))
                        )
                    }
                }
                // Same as the first tab, but for the "已保存" label.
                Column(
                    modifier=Modifier.noRippleClickable {
                        model.listMode.value = "已保存"
                        model.getTextTransHistory()
                    },
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    Text(
                        text = "已保存", color = Color(0xFF333333), fontSize = 16.sp,
                    )
                    if(model.listMode.value == "已保存"){
                        Spacer(
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .size(width = 22.dp, height = 2.dp)
                                .background(Color(0xFF5469FF), RoundedCornerShape(2.dp))
                        )
                    }
                }
            }
        }
        adapterHistory = binding.rvHistory.bindAdapter {
            onBindView2 { holder, itemView, itemData ->
                itemView.tvContentFrom.text = itemData.query
                itemView.tvContentTo.text = itemData.result
                // The favorite icon follows the bean's like flag: ic_bc2 when liked, ic_bc
                // otherwise.
                itemView.ivCopy1.setImageResource(if(itemData.like) R.mipmap.ic_bc2 else R.mipmap.ic_bc)
                itemView.ivCopy1.setOnClickListener {
                    model.favorite(itemData)
                }
                itemView.ivCopy2.setOnClickListener {
                    ClipboardUtils.copyText(itemData.result)
                    ToastUtils.showShort("已复制")
                }
                itemView.tvDelete.setOnClickListener {
                    // Deletes only this row, whether or not edit mode is on, then closes the row's
                    // slide view.
                    model.deleteList(mutableListOf(itemData))
                    itemView.slide.close()
                }
            }
            // In edit mode a tap does nothing; otherwise it opens the detail screen with the
            // item's id.
            onItemClick {
                    holder, itemData, i ->
                if(ldaShowSelect.value!!){  //编辑中不打开详情

                }else{
                    TransTxtHisDetailActivity.start(requireContext(),itemData.id)
                }
            }
        }
    }
}
