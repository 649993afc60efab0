/*
 * Shows the user's collected books in a three-column grid and runs a management mode over them.
 * The view model comes from the activity, so its book list and msgManager signal are shared with
 * the activity's other users. MSG_MANA_BOOKS shows the delete buttons and tvSave, and
 * MSG_MANA_CANCEL hides them and reloads the list. Removals only gather in the adapter until
 * tvSave is tapped, which un-collects them through updateCollect and publishes MSG_MANA_DONE.
 */
package com.zaltabex.module_primary_school_fj.mine.collect.book

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_primary_school_fj.databinding.FragmentBookshelfBookBinding
import com.torsavel.module_picture_read.model.BookshelfViewModel
import com.torsavel.module_picture_read.ui.PictureReadDetailActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BookshelfBookFragment : BaseViewModelFragment2<BookshelfViewModel, FragmentBookshelfBookBinding>() {

    private var adapterBooks: ShelfbookAdapter? = null

    override fun createViewModel(): BookshelfViewModel {
        // Scoped to the activity rather than this fragment, so the same instance and its state are
        // shared with the host activity and its other fragments.
        return ViewModelProvider(requireActivity()).get(BookshelfViewModel::class.java)
    }

    override fun createViewBinding(): FragmentBookshelfBookBinding {
        return FragmentBookshelfBookBinding.inflate(layoutInflater)

    }

    override fun initView(contentView: View?) {
        // The adapter is created first because the observer and the listener reach it through a
        // nullable field and would silently skip work while it is null.
        initAdapter()
        initObserver()
        initListener()
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Refetches every time the fragment resumes, not just once at setup.
        model.getCollectBooks()
    }

    private fun initListener() {
        binding.tvSave.setOnClickListener {
            adapterBooks?.listToDelete?.let { list ->
                list.forEach {
                    // Marks each pending book as no longer collected, then sends the whole batch
                    // to updateCollect in one call.
                    it.collectionStatus = false
                }
                model.updateCollect(list)
            }
            adapterBooks?.showDelete(false)
            binding.tvSave.visibility = View.GONE
            model.msgManager.value = model.MSG_MANA_DONE
        }
    }

    private fun initObserver() {
        model.ldaCollectBooks.observe(this) {
            adapterBooks?.refreshData(it)
        }
        lifecycleScope.launch {
            model.msgManager.collectLatest {
                if (it == model.MSG_MANA_BOOKS) {
                    adapterBooks?.showDelete(true)
                    binding.tvSave.visibility = View.VISIBLE
                } else if (it == model.MSG_MANA_CANCEL) {
                    LogUtils.d("待取消收藏的图书列表：" + adapterBooks?.listToDelete.toString())
                    adapterBooks?.showDelete(false)
                    //关闭收藏管理模式，不显示保存按钮
                    binding.tvSave.visibility = View.GONE
                    // Reloading brings back the books removed locally during management mode,
                    // since none of them were sent to updateCollect.
                    model.getCollectBooks()
                }
            }
        }
    }

    private fun initAdapter() {
        adapterBooks = ShelfbookAdapter(requireContext(), mutableListOf())
        binding.rvBooks.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = adapterBooks
        }
        adapterBooks?.itemClick = {
            if (PublicFunction.checkCanUsedByPosition(4, true)) {
                PictureReadDetailActivity.start(requireContext(), it)
            }
        }
    }
}
