/*
 * Maps a list index to the key of the item there; indices outside the list throw.
 */
package com.zenvatro.module_play_video.activity

class ItemKeyAt<T>(private val key: (T) -> Any?, private val items: List<T>) :
    (Int) -> Any? {
    override fun invoke(it: Int) = key(items[it])
}
