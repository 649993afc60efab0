package com.torsavel.module_picture_read.ui

import com.torsavel.module_picture_read.entity.UnZipEntity

/** Puts the book's pages into the reader and speaks the first one. */
internal fun unzipEntityListAction(activity: StartReadActivity): suspend (List<UnZipEntity>) -> Unit = { pages ->
    activity.mViewPager2Adapter.setData(pages)
    if (pages.isNotEmpty()) activity.playCurrent(pages[0])
}
