/*
 * Pushes each non-null unit list from the view model into the page-select adapter.
 */
package com.torsavel.module_point_reading.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * 监听单元列表数据
 */
suspend fun PointReadDetailsActivity.observeUnitData() {
    model.unitData.filterNotNull().collectLatest {
        mPageSelectAdapter.setData(it)
    }
}
