/*
 * Renders one row of a lazy list of video categories, with a cropped 120×80 dp thumbnail loaded by
 * Coil next to a column holding the title and the creation time. The list is bound at
 * construction, and the lazy list calls the row with an index into it. Clicking the row starts
 * VideoListPlayActivity with that item's pid.
 */
package com.zenvatro.module_play_video.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zenvatro.module_play_video.data.remote.model.VideoCategoryEntity

class VideoCategoryItem(private val items: List<VideoCategoryEntity>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the lazy list must be sized from this same list.
        val item = items[index]
        // Keyed on the entity, so the click lambda is rebuilt only when a different item occupies
        // this index.
        val onItemClick = remember(item) {
            {
                VideoListPlayActivity.start(item.pid)
            }
        }

        // IntrinsicSize.Min makes the row as tall as its tallest child, which gives the weighted
        // spacer in the column a bounded height to fill.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .clickable(
                    onClick = onItemClick,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            AsyncImage(
                model = item.img,
                contentDescription = "",
                modifier = Modifier
                    .size(width = 120.dp, height = 80.dp)
                    .clip(RoundedCornerShape(12.dp)),
                placeholder = ColorPainter(Color.Gray.copy(alpha = 0.2f)),
                error = ColorPainter(Color.Gray.copy(alpha = 0.2f)),
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Long titles stop at three lines and end in an ellipsis.
                Text(
                    item.title,
                    color = Color.Black,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
                // Takes the leftover column height, which pushes the creation time to the row's
                // bottom edge.
                Spacer(Modifier.weight(1f))
                Text(
                    item.create_time,
                    color = Color.Black,
                    fontSize = 10.sp,
                )
            }
        }
    }
}
