/*
 * Renders the photo-attachment part of the refund form inside a flow row: a fixed add-photo tile,
 * then one tile per image path in the passed state. Neither picking nor deleting edits the list
 * here; both go through the activity's view model, whose updated list comes back as feedImgData
 * and recomposes the row.
 */
package com.zaltabex.module_user.ui.refund

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.module_user.R
import com.ll.module_english_assignments.widget.noRippleClickable

// Add-photo button followed by the selected images, each with a delete icon
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.FeedImageRow(feedImgData: State<List<String>>, activity: RefundActivity) {
    // Each tile is 52dp while its image is 44dp anchored bottom-start, leaving an 8dp strip on the
    // top and right; on image tiles this lets the 15dp delete icon at top-end overhang the image
    // corner by 7dp.
    Box(
        modifier = Modifier.size(52.dp),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = R.mipmap.module_user_img_fkpz, contentDescription = null, modifier = Modifier
                .size(44.dp)
                .align(Alignment.BottomStart)
                .noRippleClickable {
                    // Configured for photos only, between 1 and 9 per pick, copied into
                    // app-private storage; the listener passes the whole result to setFeedImgData.
                    PhotoSelectorBuilder
                        .builder(activity)
                        .mode(PhotoConfig.Mode.PHOTO)
                        .isCopyToPrivate(true)
                        .maxCount(9)
                        .minCount(1)
                        .listener { result ->
                            activity.viewModel.setFeedImgData(result)
                        }
                }
        )
    }

    feedImgData.value.forEachIndexed { index, bean ->
        Box(
            modifier = Modifier.size(52.dp),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = bean, contentDescription = null, modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .align(Alignment.BottomStart)
                    .noRippleClickable {

                    }, contentScale = ContentScale.Crop
            )
            AsyncImage(
                model = R.mipmap.module_user_icon_delete, contentDescription = null, modifier = Modifier
                    .size(15.dp)
                    .align(Alignment.TopEnd)
                    .noRippleClickable {
                        // The index is the position this tile had when it was composed, so it
                        // matches the list only until the view model changes it and the row
                        // recomposes.
                        activity.viewModel.removeFeedImage(index)
                    }
            )
        }
    }
}
