/*
 * Builds a screen with a white title bar, a block of three tappable image cards, and a scrollable
 * row of course tabs above a lazily built video list. Each card tap first logs an analytics event
 * whose name depends on whether the current user is a VIP. It then opens its activity only when
 * PublicFunction.checkCanUsedByPosition(3, true) returns true, calling CountUtil.instance.daka()
 * just before the launch. The selected tab index is local remembered state, and changing it
 * restarts an effect that asks the VideoViewModel to query videos by that tab's title. The list
 * redraws from the model's data as it is collected into Compose state.
 */
package com.zaltabex.module_primary_school_fj.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.example.module_yd_translate.ui.activity.TranslateActivity
import com.zaltabex.lib_statistics.UmEventUtils
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_primary_school_fj.R
import com.zaltabex.module_primary_school_fj.ui.common.indicatorSetUp
import com.zaltabex.module_primary_school_fj.util.CountUtil
import com.ll.module_english_assignments.AssistantMainActivity

/**
 * The default viewModel() takes the model from the nearest ViewModelStoreOwner, so recomposition
 * reuses the same instance and its loaded data instead of creating a new one.
 */
@Composable
fun MoreVideoScreen(
    model: VideoViewModel = viewModel()
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(
                color = Color(0xFFF7FCEF)
            )
    ) {
        // The title text overrides the row's Bottom alignment with its own CenterVertically, so
        // only the trailing spacer follows the row's setting.
        Row(
            Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                )
                .height(
                    46.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                "拓展",
                Modifier
                    .padding(
                        start = 25.dp
                    )
                    .align(
                        Alignment.CenterVertically
                    ),
                color = Color(
                    0xFF333333
                ),
                fontSize =
                22.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(
                modifier = Modifier.width(6.dp)
            )
        }
        // Read once during composition, because LocalContext cannot be read inside the click
        // callbacks; all three card lambdas capture this same Context.
        val context = LocalContext.current
        // The 192.dp maximum is applied before the 19.dp top padding, so children get at most
        // 173.dp of height, and their 192.dp minimums are clamped to that bound.
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(max = 192.dp)
                .padding(horizontal = 14.dp)
                .padding(top = 19.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top

        ) {
            // This card and the right-hand column both use weight(1f), so each takes half of the
            // row width left after the 14.dp side paddings.
            Image(
                painter = painterResource(id = R.mipmap.tz_card_zwpg),
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 192.dp)
                    .clickable {
                        UmEventUtils.onEvent(
                            if (UserInfoUtils.getInstance().isVip) {
                                "essay_correct_vip"
                            } else {
                                "essay_correct"
                            }
                        )
                        // The event above is logged whether or not this check passes, so the
                        // analytics count taps, not successful launches.
                        if (PublicFunction.checkCanUsedByPosition(
                                3,
                                true
                            )
                        ) {
                            CountUtil.instance.daka()
                            AssistantMainActivity.start(context)
                        }
                    },
            )
            Column(
                Modifier
                    .weight(1f)
                    .heightIn(min = 192.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The two right-hand cards each take weight(1f) inside the column, so they split
                // its height evenly and each is about half as tall as the left card.
                Image(
                    painter = painterResource(id = R.mipmap.tz_card_dcfy),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            UmEventUtils.onEvent(if (UserInfoUtils.getInstance().isVip) "word_translate_vip" else "word_translate")
                            if (PublicFunction.checkCanUsedByPosition(3,
                                    true)) {
                                CountUtil.instance.daka()
                                TranslateActivity.start(context)
                            }
                        },
                )
                Image(
                    painter = painterResource(id = R.mipmap.tz_card_yygy),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            UmEventUtils.onEvent(if (UserInfoUtils.getInstance().isVip) "one_english_vip" else "one_english")
                            if (PublicFunction.checkCanUsedByPosition(3,
                                    true)) {
                                CountUtil.instance.daka()
                                GeYanActivity.start(context)
                            }
                        },
                )
            }
        }
        // Starts at 0, so the first category is queried on first composition, and remember keeps
        // the selection across recompositions.
        var tabIndex by remember { mutableStateOf(0) }
        // The titles double as query keys: the effect below passes list[tabIndex] to queryVideo,
        // so the tab order and the query strings must stay in step. The list is rebuilt on each
        // recomposition, but that causes no refetch because the effect is keyed only on the index.
        val list =
            listOf("新概念英语", "牛津树分级阅读", "Raz分级阅读", "海尼曼分级阅读", "英语儿歌", "少儿口语")
        Text(
            "精品课程",
            Modifier.padding(
                start = 20.dp,
                top = 11.dp
            ),
            color = Color(
                0xFF333333
            ),
            fontSize =
            16.sp
        )
        // Inside the indicator lambda, it is the list of tab positions, and indexing it with
        // tabIndex keeps the bar under the selected tab.
        ScrollableTabRow(
            selectedTabIndex = tabIndex,
            containerColor = Color.Transparent,
            edgePadding = 20.dp,
            indicator = {
                //使用自己封装的处理动画宽度
                TabRowDefaults.Indicator(
                    modifier =
                    Modifier.indicatorSetUp(
                        it[tabIndex]
                    ),
                    height = 5.dp,
                    color = Color(0xFF86CD05)
                )
            },
            divider = {},
            tabs = {
                list.forEachIndexed { index, title ->
                    Tab(
                        selected = tabIndex == index,
                        onClick = { tabIndex = index },
                        text = { Text(title) }
                    )
                }
            }
        )
        Spacer(
            modifier = Modifier.height(6.dp)
        )
        // Runs on first composition and again whenever tabIndex changes, cancelling the previous
        // query coroutine. Tapping the tab that is already selected writes the same value, so the
        // effect does not restart and nothing is refetched.
        LaunchedEffect(tabIndex) {
            model.queryVideo(list[tabIndex])
        }
        // Any new emission from model.data recomposes the list. Until the model emits for a newly
        // selected tab, the previous results stay on screen.
        val state = model.data.collectAsState()
        LazyColumn {
            // Keying by video.id lets Compose keep per-item state when results change. If two
            // videos in one emission share an id, LazyColumn throws, because keys must be unique.
            itemsIndexed(
                state.value,
                key = { _, video ->
                    video.id
                }
            ) { index, video ->
                MoreVideoItem(
                    video
                )
            }
        }
    }
}
