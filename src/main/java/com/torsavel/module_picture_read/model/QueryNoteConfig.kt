/*
 * Finds the first file named json_config.txt in the given list, parses its text with Gson into a
 * ConfigNoteEntity and emits it to _noteConfig; the early return makes later matches irrelevant.
 */
package com.torsavel.module_picture_read.model

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.torsavel.module_picture_read.entity.ConfigNoteEntity
import java.io.File
import java.nio.charset.Charset

/**
 * @Describe 查询阅读笔记配置
 */
internal suspend fun PictureReadDetailViewModel.queryNoteConfig(files: List<File>) {
    try {
        for (file in files) {
            if (file.name == "json_config.txt") {
                val configNoteEntity = GsonUtils.fromJson(
                    file.readText(Charset.defaultCharset()),
                    ConfigNoteEntity::class.java
                )
                _noteConfig.emit(configNoteEntity)
                return
            }
        }
    } catch (e: Throwable) {
        // Read or parse errors are only logged, and when no file matches nothing is emitted at
        // all.
        LogUtils.e("queryIntroduction fail：" + e.message)
    }
}
