/*
 * Fetches a video list and a playable URL through VideoPlayList callbacks and publishes each
 * result in LiveData for the screen to observe. Each request shows the loading indicator from
 * onHandlerStart and hides it on success or failure, and errors are shown as a toast. postValue is
 * used so results can arrive on any thread.
 */
package com.zenvatro.module_play_video.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity
import com.zenvatro.module_play_video.data.remote.model.VideoResponseListEntity
import com.zenvatro.module_play_video.data.remote.videoapi.VideoPlayList
import com.zenvatro.module_play_video.utils.RandomUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class PlayVideoModel : BaseViewModel(), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    val videoListData = MutableLiveData<List<VideoInfoEntity>>()
    val videoUrlData = MutableLiveData<String>()
    fun loadVideoList(owner: LifecycleOwner,videoType:Int,pid:String,pageSize: Int) {
        VideoPlayList.getVideoList(owner,videoType,pid,pageSize, object : BaseCallBackListener<VideoResponseListEntity> {
            override fun onSuccess(data: VideoResponseListEntity?) {
                hideLoading()
                // A null response or null search_lists posts nothing, so observers keep their
                // previous list.
                data?.search_lists?.let {
                    // Counts are registered before posting so that RandomUtils.getSeeCount returns
                    // a stable number for these vids when the list is bound.
                    RandomUtils.createRandom(it)
                    videoListData.postValue(it)
                }
            }
            override fun onFailed(error: String?) {
                showToast(error)
                hideLoading()
            }
            override fun onHandlerStart() {
                showLoading("视频获取中...")
            }
        })
    }

    fun getVideoRealUrl(owner:LifecycleOwner,videoType:Int,vid:String){
        VideoPlayList.getRealVideoPath(owner,videoType,vid,object : BaseCallBackListener<String> {
            override fun onSuccess(data: String?) {
                hideLoading()
                data?.let {
                    videoUrlData.postValue(it)
                }
            }

            override fun onFailed(error: String?) {
                hideLoading()
                showToast(error)
                // Without a URL there is nothing to play, so the hosting screen is closed after
                // the toast.
                finishActivity()
            }

            override fun onHandlerStart() {
                showLoading()
            }
        })
    }


}
