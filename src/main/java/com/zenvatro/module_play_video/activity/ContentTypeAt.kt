/*
 * Maps a list index to the content type of the item there.
 */
package com.zenvatro.module_play_video.activity

class ContentTypeAt<T>(private val contentType: (T) -> Any?, private val items: List<T>) :
    (Int) -> Any? {
    override fun invoke(it: Int) = contentType(items[it])
}
