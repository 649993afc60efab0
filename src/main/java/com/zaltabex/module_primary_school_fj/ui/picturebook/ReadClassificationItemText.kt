/*
 * Draws one catalogue category as a tab label, as a composable function object that compares the
 * shared selected-tab state with its own position.
 */
package com.zaltabex.module_primary_school_fj.ui.picturebook

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torsavel.module_picture_read.entity.ChildCatalogueData

class ReadClassificationItemText(
    private val model: ChildCatalogueData,
    private val index: Int,
    private val tabIndex: MutableState<Int>
) :
    @Composable
    (() -> Unit) {
    @Composable
    override fun invoke() {
        Text(
            text = model.category_name,
            color = Color(
                if (tabIndex.value == index) 0xFF333333 else 0xFF999999
            ),
            fontSize = 14.sp,
            fontWeight = if (tabIndex.value == index) FontWeight.Bold else FontWeight.Normal
        )
    }

}
