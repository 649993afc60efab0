/*
 * Plays a list of videos, with a Compose player above an episode picker that has one of three
 * layouts chosen by style. The launch extras fill playListId, style, videoType and playPosition.
 * initView builds the player and the picker, registers the observers, and then asks PlayVideoModel
 * to load the list. When the list arrives, the chosen episode is resolved, highlighted and
 * scrolled to, and its play URL is requested. When the URL arrives, the title and url state change
 * and the player recomposes; tapping an episode repeats the URL request for that item.
 */
package com.zenvatro.module_play_video.activity

import android.os.Build
import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.WindowCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity
import com.zenvatro.module_play_video.adapter.VideoSelectPositionOneAdapter
import com.zenvatro.module_play_video.adapter.VideoSelectPositionThreeAdapter
import com.zenvatro.module_play_video.adapter.VideoSelectPositionTwoAdapter
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity
import com.zenvatro.module_play_video.databinding.ActivityVideoListPlayBinding
import com.zenvatro.module_play_video.extension.initSelectVideoPositionOneAdapter
import com.zenvatro.module_play_video.extension.initSelectVideoPositionThreeAdapter
import com.zenvatro.module_play_video.extension.initSelectVideoPositionTwoAdapter
import com.zenvatro.module_play_video.model.PlayVideoModel
import com.zenvatro.module_play_video.utils.RandomUtils
import com.zenvatro.module_play_video.view.VideoPlayerView

@Route(path = "/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
class VideoListPlayActivity : BaseViewModelActivity<PlayVideoModel, ActivityVideoListPlayBinding>(){

    @JvmField
    var playListId = ""

    /**播放位置*/
    @JvmField
    var playPosition = 0

    /**
     * Picks the picker layout, which is 1, 2 or 3. Any other value creates no adapter, so the list
     * is never shown, though playback still runs.
     */
    @JvmField
    var style = 1

    /**视频类型（默认1）*/
    @JvmField
    var videoType = 1

    /**
     * Only the adapter that matches style is created, so the other two stay null and their calls
     * are skipped.
     */
    private var videoSelectPositionAdapter: VideoSelectPositionOneAdapter? = null
    private var videoSelectPositionThreeAdapter: VideoSelectPositionThreeAdapter? = null
    private var videoSelectPositionTwoAdapter: VideoSelectPositionTwoAdapter? = null


    //当前选择播放剧集
    private var currentVideoEntity: VideoInfoEntity? = null
    /**
     * Sent as the page size of the only list request made here.
     */
    private val PAGE_SIZE = 500

    /**
     * Compose state read by the player in initVideoView; assigning either one recomposes
     * VideoPlayerView with the new value.
     */
    private var videoUrl by mutableStateOf("")
    private var videoTitle by mutableStateOf("")

    override fun createViewModel(): PlayVideoModel {
        return PlayVideoModel()
    }

    override fun createViewBinding(): ActivityVideoListPlayBinding {
        return ActivityVideoListPlayBinding.inflate(layoutInflater)
    }

    override fun initView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, true)
        }
        // The order matters: the player and the adapters must exist before the observers run, and
        // the load comes last so its results land on a ready screen.
        if (!TextUtils.isEmpty(playListId)) {
            initVideoView()
            initAdapter()
            setObserver()
            model.loadVideoList(this@VideoListPlayActivity, videoType, playListId, PAGE_SIZE)
        } else {
            showToast("必要参数为空！")
            finish()
        }
    }


    private fun setObserver() {
        // The title is set before the url, so the player recomposes with the episode's matching
        // title.
        model.videoUrlData.observe(this) {
            setVideoInfo()
            videoUrl = it
        }
        model.videoListData.observe(this) { listdata ->
            if (listdata.size > 0) {
                val listSize = listdata.size
                // For example, with 3 items and playPosition 5 the selection is left as it was; on
                // the first load that is null, so index 0 is used below.
                if (this.playPosition >= 0 && this.playPosition < listSize) {
                    currentVideoEntity = listdata[playPosition]
                }
                //看当前集有没存在
                var exitNow = currentVideoEntity ?: null
                // A selection kept from earlier is matched again by vid in the new list, so a
                // reload keeps the same episode. If that vid is gone the selection becomes null
                // and falls back to the first item.
                exitNow?.let {
                    currentVideoEntity = listdata.firstOrNull {
                        it.vid == exitNow.vid
                    }
                }
                if (currentVideoEntity == null) {
                    currentVideoEntity = listdata[0]
                }
                // Every path above takes the entity from listdata itself, so indexOf finds it.
                val selectPosition = listdata.indexOf(currentVideoEntity)
                if (style == 1) {
                    videoSelectPositionAdapter?.selectPosition = selectPosition
                    videoSelectPositionAdapter?.refreshData(listdata)
                } else if (style == 2) {
                    videoSelectPositionTwoAdapter?.selectPosition = selectPosition
                    videoSelectPositionTwoAdapter?.refreshData(listdata)
                } else if (style == 3) {
                    videoSelectPositionThreeAdapter?.selectPosition = selectPosition
                    videoSelectPositionThreeAdapter?.refreshData(listdata)
                }
                binding.rvSelectView.smoothScrollToPosition(selectPosition)
                checkHasCollection()
                updateCount()
                // The URL is requested only once an episode is chosen; the result comes back
                // through videoUrlData.
                if (currentVideoEntity != null) {
                    //获取视频播放地址
                    model.getVideoRealUrl(this@VideoListPlayActivity, videoType, currentVideoEntity!!.vid)
                }
            } else {
                // An empty list is treated as a failure, so the screen shows a toast and closes.
                showToast("当前播单列表为空！")
                finish()
            }
        }
    }

    /**
     * Every layout gets the same click handler, which makes the tapped item current, refreshes the
     * count and fetches its URL; the videoUrlData observer then updates the title and the player.
     */
    private fun initAdapter() {
        if (style == 1) {
            videoSelectPositionAdapter =
                binding.rvSelectView.initSelectVideoPositionOneAdapter(ArrayList()) { _, videoInfoEntity ->
                    currentVideoEntity = videoInfoEntity
                    checkHasCollection()
                    updateCount()
                    model.getVideoRealUrl(this@VideoListPlayActivity, videoType, currentVideoEntity!!.vid)
                }
        } else if (style == 2) {
            videoSelectPositionTwoAdapter =
                binding.rvSelectView.initSelectVideoPositionTwoAdapter(ArrayList()) { _, videoInfoEntity ->
                    currentVideoEntity = videoInfoEntity
                    checkHasCollection()
                    updateCount()
                    model.getVideoRealUrl(this@VideoListPlayActivity, videoType, currentVideoEntity!!.vid)
                }
        } else if (style == 3) {
            videoSelectPositionThreeAdapter =
                binding.rvSelectView.initSelectVideoPositionThreeAdapter(ArrayList()) { _, videoInfoEntity ->
                    currentVideoEntity = videoInfoEntity
                    checkHasCollection()
                    updateCount()
                    model.getVideoRealUrl(this@VideoListPlayActivity, videoType, currentVideoEntity!!.vid)
                }
        }
    }

    /**
     * The text is the RandomUtils value for the vid plus a fixed suffix. Nothing changes while no
     * episode is selected.
     */
    private fun updateCount() {
        currentVideoEntity?.let {
            binding.tvSeeCount.text = RandomUtils.getSeeCount(it.vid).toString() + "人看过"
        }
    }

    companion object {

        /**
         * The extra keys here must match the ones the injector reads. The defaults are style 1,
         * type 1 and position 0.
         */
        @JvmStatic
        fun start(pid: String, uiStyle: Int = 1, videoType: Int = 1, playPosition: Int = 0) {
            ARouter.getInstance()
                .build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                .withString("playListId", pid)
                .withInt("style", uiStyle)
                .withInt("videoType", videoType)
                .withInt("playPosition", playPosition)
                .navigation()
        }
    }

    private fun initVideoView() {
        // Back in the player closes the whole screen, not just the player.
        binding.playerViewContainer.setContent {
            VideoPlayerView(videoTitle, videoUrl, onBack = {
                this@VideoListPlayActivity.finish()
            })
        }
    }

    /**设置视频信息*/
    private fun setVideoInfo() {
        // Updates both the TextView and the Compose title state, so the two stay in step.
        if (currentVideoEntity != null) {
            binding.tvVideoName.text = currentVideoEntity!!.title
            videoTitle = currentVideoEntity!!.title
        }
    }

    private fun checkHasCollection() {

    }
}
