/*
 * Copies the launch extras into the fields of VideoListPlayActivity when ARouter injects the
 * target. When a key is missing, each field keeps its current value as the fallback.
 */
package com.zenvatro.module_play_video.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name "<activity>$$ARouter$$Autowired"
class `VideoListPlayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Target is com.zenvatro.module_play_video.activity.VideoListPlayActivity
        val substitute = target as com.zenvatro.module_play_video.activity.VideoListPlayActivity
        // Parse extras Bundle
        val bundle = substitute.intent.extras
        // The read from the extras Bundle is guarded against a null Bundle, while getIntExtra
        // returns the fallback by itself. For example, with no "style" extra, style stays 1.
        substitute.playListId = if (bundle == null) substitute.playListId else bundle.getString("playListId", substitute.playListId)
        substitute.style = substitute.intent.getIntExtra("style", substitute.style)
        substitute.videoType = substitute.intent.getIntExtra("videoType", substitute.videoType)
        substitute.playPosition = substitute.intent.getIntExtra("playPosition", substitute.playPosition)
    }
}
