/*
 * Shows the user's liked videos in a two-column grid and lets them remove likes in a manage mode.
 * Videos come from the local resource database as a Flow and pass through a LiveData to the
 * adapter. Manage mode is driven by messages on the activity-scoped view model: MSG_MANA_VIDEOS
 * shows delete icons and the save button, and MSG_MANA_CANCEL hides both and reloads. Save clears
 * the like on the removed rows, reloads the list, then leaves manage mode and posts MSG_MANA_DONE.
 */
package com.zaltabex.module_primary_school_fj.mine.collect.video

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_primary_school_fj.data.db.Resource
import com.zaltabex.module_primary_school_fj.data.db.ResourceDao
import com.zaltabex.module_primary_school_fj.data.db.ResourceDb
import com.zaltabex.module_primary_school_fj.databinding.FragmentBookshelfVideoCbBinding
import com.torsavel.module_picture_read.model.BookshelfViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class BookshelfVideoFragment : BaseViewModelFragment2<BookshelfViewModel, FragmentBookshelfVideoCbBinding>() {

    private val dao: ResourceDao = ResourceDb.instance.dao()
    /**
     * Filled by postValue from the query collector and observed in initObserver, which hands each
     * list to the adapter.
     */
    private val ldaCollectVideo = MutableLiveData<MutableList<Resource>>()
    private var adapterWonderful: ShelfvideoAdapter? = null
    /**
     * Holds the running query collection so that each reload replaces it instead of adding another
     * collector.
     */
    private var collectVideosJob: Job? = null

    override fun createViewModel(): BookshelfViewModel {
        // Scoped to the activity, so every fragment in it shares the same msgManager that carries
        // the manage, cancel and done signals.
        return ViewModelProvider(requireActivity())[BookshelfViewModel::class.java]
    }

    override fun createViewBinding(): FragmentBookshelfVideoCbBinding {
        return FragmentBookshelfVideoCbBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView(containerView: View) {
        // The adapter must exist first, because the listener and observers reach it through a
        // nullable reference and would do nothing otherwise.
        initAdapterWonderful()
        initListener()
        initObserver()
    }

    private fun initListener() {
        binding.tvSave.setOnClickListener {
            adapterWonderful?.let { adapter ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // Setting like to 0 marks each removed video as no longer liked. If no row was
                    // removed, the list passed is empty.
                    dao.updateCollect(adapter.listToDelete.map { resource ->
                        resource.copy(like = 0)
                    })
                    // Must run after updateCollect, because showDelete clears listToDelete; views change on the main thread.
                    withContext(Dispatchers.Main) {
                        getCollectVideos()
                        adapterWonderful?.showDelete(false)
                    }
                }
            }
            // These run at once on the main thread, before the background write above has
            // finished.
            binding.tvSave.visibility = View.GONE
            model.msgManager.value = model.MSG_MANA_DONE
        }
    }

    private fun initObserver() {
        ldaCollectVideo.observe(this) { videos ->
            adapterWonderful?.refreshData(videos)
        }
        lifecycleScope.launch {
            // Because collectLatest is used, a new message cancels the handling of the previous
            // one. Values other than these two, such as MSG_MANA_DONE, are ignored here.
            model.msgManager.collectLatest { msg ->
                if (msg == model.MSG_MANA_VIDEOS) {
                    adapterWonderful?.showDelete(true)
                    binding.tvSave.visibility = View.VISIBLE
                } else if (msg == model.MSG_MANA_CANCEL) {
                    adapterWonderful?.showDelete(false)
                    binding.tvSave.visibility = View.GONE
                    // Cancel leaves the database unchanged, so reloading brings back the rows that
                    // delete taps hid.
                    getCollectVideos()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up likes changed on other screens.
        getCollectVideos()
    }

    private fun getCollectVideos() {
        // Cancelling first keeps a single live subscription to the query.
        collectVideosJob?.cancel()
        collectVideosJob = lifecycleScope.launch {
            // The Flow keeps emitting after the first result, so later database changes also reach
            // the grid until the job is cancelled.
            dao.queryVideoByLike().collectLatest { videos ->
                ldaCollectVideo.postValue(videos.toMutableList())
            }
        }
    }

    private fun initAdapterWonderful() {
        adapterWonderful = ShelfvideoAdapter(requireContext(), arrayListOf())
        binding.rvVideos.adapter = adapterWonderful
        binding.rvVideos.layoutManager = GridLayoutManager(requireContext(), 2)
        adapterWonderful!!.itemClick = {
            if (PublicFunction.checkCanUsedByPosition(4, true)) {
                    // The video's vid is sent as the play list id, with style set to 1.
                    ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                        .withString("playListId", it.vid)
                        .withInt("style",1)
                        .navigation()

            }
        }
    }
}
