/*
 * Holds an in-memory autoplay flag and the reading settings entity last passed to notifyData,
 * which is the only way to change either value. Neither value is persisted.
 */
package com.torsavel.module_picture_read.config

import com.torsavel.module_picture_read.entity.ReadSettingConfigEntity

class AutoConfigManger {

    private var mAutoplay: Boolean = false

    var configEntity: ReadSettingConfigEntity? = null
        private set

    /**
     * 是否自动播放 阅读
     * @param autoplay true 自动  false not 自动
     */
    fun notifyData(
        autoplay: Boolean,
        configEntity: ReadSettingConfigEntity?
    ) {
        this.mAutoplay = autoplay
        this.configEntity = configEntity

    }

    /***
     * 外部检测是否自动
     */
    fun checkAutoPlay(): Boolean {
        return mAutoplay
    }

}
