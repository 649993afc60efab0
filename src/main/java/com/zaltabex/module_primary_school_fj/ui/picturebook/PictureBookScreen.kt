/*
 * Builds the scrolling picture-book home page: a header, a daily-read card and two reading
 * sections. The card is fed by the screen's PictureReadViewModel through getSucai(), while each
 * ReadClassification section creates its own PictureReadViewModel. A section loads a catalogue,
 * shows it as tabs, and reloads materials whenever the selected tab or the catalogue changes.
 * Tapping the card or a material calls CountUtil.instance.daka() and then opens
 * PictureReadDetailActivity with that ChildMaterialData.
 */
package com.zaltabex.module_primary_school_fj.ui.picturebook

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.module_primary_school_fj.R
import com.zaltabex.module_primary_school_fj.ui.common.indicatorSetUp
import com.ll.module_english_assignments.widget.noRippleClickable
import com.zaltabex.module_primary_school_fj.util.CountUtil
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.model.PictureReadViewModel
import com.torsavel.module_picture_read.ui.PictureReadDetailActivity

/**
 * Top-level entry composable; it takes no arguments and gets all its data from view models.
 */
@Composable
fun PictureBookScreen() {
    // viewModel() scopes this instance to the nearest ViewModelStoreOwner, so it survives
    // recomposition and configuration changes.
    val model = viewModel<PictureReadViewModel>()
    // The value stays null until the flow emits, and lifecycle-aware collection pauses while the
    // owner is below STARTED.
    val data = model.getSucai().collectAsStateWithLifecycle(initialValue = null).value

    // The page scrolls as one piece, which works here because every child, the FlowRow grids
    // included, is non-lazy and has a finite height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color(0xFFF7FCEF)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .height(46.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // The parent Row aligns children to the bottom, but this title overrides that and
            // centres itself in the 46dp bar.
            Text(
                text = "绘本",
                modifier = Modifier
                    .padding(start = 25.dp)
                    .align(Alignment.CenterVertically),
                color = Color(0xFF333333),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.width(6.dp))
        }

        Spacer(modifier = Modifier.height(19.dp))

        // The card is left out entirely while data is null, so the sections below move down once
        // it arrives.
        data?.let {
            DailyRead(
                data = it
            )
        }
        // Every way into reading on this screen calls CountUtil.instance.daka() before
        // navigating. The "type" extra picks the list: 3 here, 1 for hot topics.
        ReadClassification(
            title = "分级阅读",
            moreClick = {
                CountUtil.instance.daka()
                ARouter.getInstance().build("/module_picture_read/route/ACTIVITY_PICTURE_READ").withInt("type", 3).navigation()
            },
        )
        ReadClassification(
            title = "热门主题",
            moreClick = {
                CountUtil.instance.daka()
                ARouter.getInstance().build("/module_picture_read/route/ACTIVITY_PICTURE_READ").withInt("type", 1).navigation()
            },
        )
    }
}

/**
 * Renders the daily card for one material; the whole card is a single click target.
 */
@Composable
private fun DailyRead(data: ChildMaterialData) {
    val context = LocalContext.current
    // The card is half as tall as it is wide. On a 360dp screen the padding leaves 332dp, so the
    // card is 166dp tall, and FillBounds stretches the background to that box.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
            .aspectRatio(2f)
            .paint(
                painter = painterResource(R.mipmap.bg_xcard),
                contentScale = ContentScale.FillBounds
            )
            .clickable {
                CountUtil.instance.daka()
                // The whole ChildMaterialData object is passed to the detail screen, using the
                // Context captured from LocalContext above.
                PictureReadDetailActivity.start(context, data)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Row measures this unweighted child first. Its height is the card minus 42dp of vertical
        // padding, and its width is 0.8 of that. A 166dp card leaves 124dp of height, which gives
        // about 99dp of width.
        AsyncImage(
            model = data.cover,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 22.dp, top = 18.dp, bottom = 24.dp)
                .aspectRatio(0.8f)
                .clip(RoundedCornerShape(20.dp))
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives this column all the width that remains after the cover.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(start = 16.dp, top = 29.dp, end = 19.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "今日学习绘本:",
                color = Color(0xFF999999),
                fontSize = 14.sp,
            )
            // weight(1f) lets the name take the leftover height, which pushes the button box to
            // the bottom of the card. Names longer than two lines are cut.
            Text(
                text = data.material_name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .weight(1f),
                color = Color(0xFF424242),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                maxLines = 2,
            )
            // align(End) pins the button to the right edge of the text column.
            Box(
                modifier = Modifier
                    .align(Alignment.End),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = painterResource(R.mipmap.btn_ksxx),
                    contentDescription = null,
                    modifier = Modifier
                )
                // The label is centred over the button image, and its bottom padding lifts it 4dp
                // above the centre.
                Text(
                    text = "开始学习",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(bottom = 4.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                )
            }
        }
    }
}

/**
 * The opt-in is needed for FlowRow, which is marked experimental.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReadClassification(
    title: String,
    moreClick: () -> Unit,
) {
    // This spacer is emitted into the caller's layout and not into the section's Column, so it
    // separates the section from whatever sits above it.
    Spacer(modifier = Modifier.height(24.dp))
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(
                modifier = Modifier.width(20.dp),
            )
            Image(
                painter = painterResource(R.mipmap.line),
                contentDescription = null,
            )
            Spacer(
                modifier = Modifier.width(6.dp),
            )
            Text(
                text = title,
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // The weighted spacer uses up the free width, which pushes the "more" control to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            // Only this small label-and-icon row calls moreClick; the title itself is not
            // clickable.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = moreClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "更多",
                    color = Color(0x80333333),
                    fontSize = 10.sp,
                )
                Image(
                    painter = painterResource(R.mipmap.ic_gd),
                    contentDescription = null,
                )
            }
            Spacer(
                modifier = Modifier.width(15.dp),
            )
        }
        // Each section builds its own instance through the constructor and keeps it in remember.
        // The two sections therefore never share catalogue or material state, and the instance
        // lives only as long as this composition.
        val sectionViewModel = remember { mutableStateOf(PictureReadViewModel()) }
        // Calling this without an initialValue means childCatalogueEntity is a StateFlow, so its
        // current value is read at once.
        val catalogue = sectionViewModel.value.childCatalogueEntity.collectAsStateWithLifecycle()
        val data = catalogue.value?.data
        // Keyed on Unit, this runs once each time the section enters composition. Only an exact
        // match with "热门主题" selects the hot-topic id; every other title loads the graded-reading
        // id.
        LaunchedEffect(key1 = Unit) {
            sectionViewModel.value.getChildCatalogue(if (title == "热门主题") sectionViewModel.value.getIdHotTopic() else sectionViewModel.value.getIdGradedReading())
        }
        // The first tab is selected until the user taps another one.
        val tabIndex = remember { mutableStateOf(0) }
        val context = LocalContext.current
        data?.let {
            // The tab row is hidden until the catalogue arrives. The indicator is placed by
            // passing the selected tab's position to indicatorSetUp.
            ScrollableTabRow(
                selectedTabIndex = tabIndex.value,
                edgePadding = 0.dp,
                containerColor = Color.Transparent,
                indicator = {
                    TabRowDefaults.Indicator(
                        modifier = Modifier.indicatorSetUp(it[tabIndex.value]),
                        height = 3.dp,
                        color = Color(0xFF86CD05),
                    )
                },
                divider = {},
            ) {
                // The lambda's data shadows the outer list, so inside it data is a single
                // catalogue entry. ReadClassificationItemText returns a function, and the trailing
                // () calls it straight away in this composable scope.
                data.forEachIndexed { index, data  ->
                    Tab(
                        selected = tabIndex.value == index,
                        onClick = {
                            tabIndex.value = index
                        },
                        text = {
                            ReadClassificationItemText(
                                model = data,
                                index = index,
                                tabIndex = tabIndex,
                            )()
                        },
                    )
                }
            }
        }
        // The effect restarts whenever the tab or the catalogue changes. On the first pass data is
        // null and nothing happens; once the catalogue arrives it loads tab 0. Tapping the third
        // tab later calls getChildMaterial(data[2]._id).
        LaunchedEffect(key1 = tabIndex.value, key2 = data) {
            if (data != null) {
                sectionViewModel.value.getChildMaterial(data[tabIndex.value]._id)
            }
        }
        // Each section has a single childMaterial flow, so the grid shows whichever result was
        // emitted last.
        val entity = sectionViewModel.value.childMaterial.collectAsStateWithLifecycle().value
        val list = entity?.data
        // There are at most three weighted items per row, so each row is split into equal columns
        // 14dp apart. With five items, the second row's two items each take half the width.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            maxItemsInEachRow = 3,
        ) {
            // At most six materials are shown.
            list?.take(6)?.forEach { data ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 12.dp)
                        .noRippleClickable {
                            CountUtil.instance.daka()
                            PictureReadDetailActivity.start(context, data)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Covers are a fixed 100dp square and are cropped to fill it, whatever the
                    // source aspect ratio.
                    AsyncImage(
                        model = data.preview,
                        contentDescription = null,
                        modifier = Modifier
                            .size(100.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop
                    )
                    // No line limit is set, so a long name wraps and makes its column taller than
                    // the others in its row.
                    Text(
                        text = data.material_name,
                        modifier = Modifier.padding(top = 8.dp),
                        color = Color(0xFF424242),
                        fontSize = 13.sp,
                    )
                }
            }
        }
    }
}
