/*
 * Feeds each non-null unzip entity list from the model to the action that unzipEntityListAction
 * builds for this activity.
 */
package com.torsavel.module_picture_read.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

suspend fun StartReadActivity.observeUnzipEntityLists() {
    model.unzipEntityLists
        .filterNotNull()
        .collectLatest(unzipEntityListAction(this))
}
