package com.torsavel.module_point_reading.model

import android.content.Context
import com.torsavel.module_point_reading.db.PointReadDataBase
import com.torsavel.module_point_reading.entity.PointReadEntity

// Emits the first entry of each unit in the book, paired with its index among the book's entries
suspend fun queryUnitData(context: Context, classify: String, bookName: String, viewModel: PointReadViewModel) {
    val unitDataCopy = mutableListOf<Pair<PointReadEntity, Int>>()
    var lastUnit: String? = null

    // Indices count only this book's entries, in loadAll order.
    PointReadDataBase.getInstance(context).pointReadDao().loadAll()
        .filter { it.classify == classify && it.bookName == bookName }
        .forEachIndexed { index, entity ->
            if (lastUnit == null || lastUnit != entity.unit) {
                // Only the previous entry is compared, so a unit that reappears after another unit
                // is added again.
                unitDataCopy.add(Pair(entity, index))
            }
            lastUnit = entity.unit
        }

    // Emits an empty list when nothing matches.
    viewModel._unitData.emit(unitDataCopy)
}
