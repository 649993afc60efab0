/*
 * Pushes each non-null details value from the view model into the pager adapter.
 */
package com.torsavel.module_point_reading.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * 监听阅读数据
 */
suspend fun PointReadDetailsActivity.observeDetailsData() {
    model.detailsData.filterNotNull().collectLatest {
        mViewPagerAdapter.setData(it)
    }
}
