/*
 * Keeps a single point-reading settings object as JSON in MMKV under one key. querySettingConfig
 * returns the stored object, or saves and returns a default one when nothing is stored yet. Each
 * change method is a read-modify-write of one field: it parses the stored JSON, sets the field and
 * writes the whole object back. These methods do not seed a default, so they depend on a saved
 * value, such as the one querySettingConfig writes. Every method catches any Throwable, logs it,
 * and returns null or false.
 */
package com.torsavel.module_point_reading.config

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils

object PointReadConfigUtils {
    /**
     * The only storage key; every method reads and writes the whole settings object under it.
     */
    private const val POINT_READ_SETTING_CONFIG = "POINT_READ_SETTING_CONFIG"

    fun querySettingConfig(): PointSettingConfigEntity? {
        try {
            // The empty-string default stands for "nothing saved yet".
            var data = MmkvUtils.get(POINT_READ_SETTING_CONFIG, "")

            return if (data!!.isEmpty()) {
                var defaultData = PointSettingConfigEntity()
                // Saving the default here gives the change methods stored JSON to parse on later
                // calls.
                MmkvUtils.save(POINT_READ_SETTING_CONFIG, GsonUtils.toJson(defaultData, PointSettingConfigEntity::class.java))
                defaultData
            } else {
                GsonUtils.fromJson(data, PointSettingConfigEntity::class.java)
            }
        } catch (t: Throwable) {
            // A read or parse failure is reported as a null config. The caller in
            // PointReadImageView then skips its custom drawing.
            LogUtils.e(t.message)
            return null
        }
    }

    fun changeSpeakSpeed(data: Float): Boolean {
        try {
            var getData = MmkvUtils.get(POINT_READ_SETTING_CONFIG, "")
            // The stored JSON is parsed fresh on each call, so changes saved earlier by the other
            // methods are kept.
            var getConfig = GsonUtils.fromJson(getData, PointSettingConfigEntity::class.java)
            getConfig.speakSpeed = data
            // The whole object is rewritten, not just the changed field.
            MmkvUtils.save(POINT_READ_SETTING_CONFIG, GsonUtils.toJson(getConfig, PointSettingConfigEntity::class.java))
            return true
        } catch (t: Throwable) {
            LogUtils.e(t.message)
            return false
        }
    }
    fun changePlayInterval(data: Float): Boolean {
        try {
            var getData = MmkvUtils.get(POINT_READ_SETTING_CONFIG, "")
            var getConfig = GsonUtils.fromJson(getData, PointSettingConfigEntity::class.java)
            getConfig.playInterval = data
            MmkvUtils.save(POINT_READ_SETTING_CONFIG, GsonUtils.toJson(getConfig, PointSettingConfigEntity::class.java))
            return true
        } catch (t: Throwable) {
            LogUtils.e(t.message)
            return false
        }
    }

    fun changeShowZone(isShow: Boolean): Boolean {
        try {
            var getData = MmkvUtils.get(POINT_READ_SETTING_CONFIG, "")
            var getConfig = GsonUtils.fromJson(getData, PointSettingConfigEntity::class.java)
            getConfig.isShowZone = isShow
            MmkvUtils.save(POINT_READ_SETTING_CONFIG, GsonUtils.toJson(getConfig, PointSettingConfigEntity::class.java))
            return true
        } catch (t: Throwable) {
            LogUtils.e(t.message)
            return false
        }
    }

    fun changeShowTranslate(isShow: Boolean): Boolean {
        try {
            var getData = MmkvUtils.get(POINT_READ_SETTING_CONFIG, "")
            var getConfig = GsonUtils.fromJson(getData, PointSettingConfigEntity::class.java)
            getConfig.isShowTranslate = isShow
            MmkvUtils.save(POINT_READ_SETTING_CONFIG, GsonUtils.toJson(getConfig, PointSettingConfigEntity::class.java))
            return true
        } catch (t: Throwable) {
            LogUtils.e(t.message)
            return false
        }
    }
}
