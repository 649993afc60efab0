/*
 * Mutable reading settings holding the rate options, a Chinese-translation toggle and three
 * integer spacing values.
 */
package com.torsavel.module_picture_read.entity

data class ReadSettingConfigEntity(
    var rateEntityData: MutableList<RateConfigEntity>,
    var chineseTranslation: Boolean,
    var playSpace: Int,
    var reportSpace: Int,
    var pageTurningSpace: Int//翻页间隔
) {
    companion object {
        /**
         * Defaults are translation off, playSpace 1 and the other two spacings 0.
         */
        fun generateDefaultData(): ReadSettingConfigEntity {
            return ReadSettingConfigEntity(RateConfigEntity.generateDefaultData(), false, 1, 0, 0)
        }
    }
}
