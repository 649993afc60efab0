/*
 * Key function that ignores its item and always returns null.
 */
package com.zenvatro.module_play_video.activity

object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
