/*
 * Keeps the reading settings as one JSON string in MMKV under a single key. querySettingConfig
 * reads it, and on first use writes generated defaults and returns them. Each change method reads
 * the JSON, sets one field and saves the whole object back. Errors are logged and swallowed, so a
 * failed change leaves the stored JSON as it was.
 */
package com.torsavel.module_picture_read.config

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.torsavel.module_picture_read.entity.RateConfigEntity
import com.torsavel.module_picture_read.entity.ReadSettingConfigEntity

object ReadSettingConfigUtils {
    private const val READ_SETTING_CONFIG = "READ_SETTING_CONFIG"

    fun querySettingConfig(): ReadSettingConfigEntity? {
        return try {
            // An empty string means nothing is stored yet. If get returns null, the !! throws, and
            // the catch below turns that into a null result.
            val localData = MmkvUtils.get(READ_SETTING_CONFIG, "")!!
            if (localData.isEmpty()) {
                val data = ReadSettingConfigEntity.generateDefaultData()
                // The defaults are saved now so that later reads and the change methods below
                // parse the same stored object.
                MmkvUtils.save(
                    READ_SETTING_CONFIG,
                    GsonUtils.toJson(data, ReadSettingConfigEntity::class.java)
                )
                return data
            }
            GsonUtils.fromJson(localData, ReadSettingConfigEntity::class.java)
        } catch (e: Throwable) {
            LogUtils.e(e.message)
            // When the stored JSON cannot be read or parsed, callers get null rather than
            // defaults.
            null
        }
    }


    /**
     * Replaces the whole rate list rather than single entries, copying it into a new mutable list
     * before saving.
     */
    fun changeRateConfigEntity(data: List<RateConfigEntity>) {
        try {
            // The stored JSON is read fresh on every call, so this change does not show up in any
            // entity already returned by querySettingConfig or held in AutoConfigManger.
            val fromJson = GsonUtils.fromJson(
                MmkvUtils.get(READ_SETTING_CONFIG, ""),
                ReadSettingConfigEntity::class.java
            )
            fromJson.rateEntityData = data.toMutableList()
            MmkvUtils.save(
                READ_SETTING_CONFIG,
                GsonUtils.toJson(fromJson, ReadSettingConfigEntity::class.java)
            )
        } catch (e: Throwable) {
            LogUtils.e(e.message)
        }
    }

    fun changeChineseTranslation(chineseTranslation: Boolean) {
        try {
            val fromJson = GsonUtils.fromJson(
                MmkvUtils.get(READ_SETTING_CONFIG, ""),
                ReadSettingConfigEntity::class.java
            )
            fromJson.chineseTranslation = chineseTranslation
            MmkvUtils.save(
                READ_SETTING_CONFIG,
                GsonUtils.toJson(fromJson, ReadSettingConfigEntity::class.java)
            )
        } catch (e: Throwable) {
            LogUtils.e(e.message)
        }
    }
    fun changePlaySpace(playSpace:Int) {
        try {
            val fromJson = GsonUtils.fromJson(
                MmkvUtils.get(READ_SETTING_CONFIG, ""),
                ReadSettingConfigEntity::class.java
            )
            fromJson.playSpace = playSpace
            MmkvUtils.save(
                READ_SETTING_CONFIG,
                GsonUtils.toJson(fromJson, ReadSettingConfigEntity::class.java)
            )
        } catch (e: Throwable) {
            LogUtils.e(e.message)
        }
    }
    fun changeReportSpace(reportSpace: Int) {
        try {
            val fromJson = GsonUtils.fromJson(
                MmkvUtils.get(READ_SETTING_CONFIG, ""),
                ReadSettingConfigEntity::class.java
            )
            fromJson.reportSpace = reportSpace
            MmkvUtils.save(
                READ_SETTING_CONFIG,
                GsonUtils.toJson(fromJson, ReadSettingConfigEntity::class.java)
            )
        } catch (e: Throwable) {
            LogUtils.e(e.message)
        }
    }




    /**
     * Like the other change methods, this keeps every other stored field as it was read and
     * rewrites only pageTurningSpace.
     */
    fun changePageTurningSpace(pageTurningSpace: Int) {
        try {
            val fromJson = GsonUtils.fromJson(
                MmkvUtils.get(READ_SETTING_CONFIG, ""),
                ReadSettingConfigEntity::class.java
            )
            fromJson.pageTurningSpace = pageTurningSpace
            MmkvUtils.save(
                READ_SETTING_CONFIG,
                GsonUtils.toJson(fromJson, ReadSettingConfigEntity::class.java)
            )
        } catch (e: Throwable) {
            LogUtils.e(e.message)
        }
    }
}
