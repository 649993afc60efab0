/*
 * Draws one tappable video card for a Resource and wires up its two actions. VideoScreen maps the
 * resource onto the stateless Item layout: its title, a cover drawable, and a like icon chosen
 * from resource.like. Tapping the heart toggles the like in an IO coroutine. Tapping the card logs
 * an analytics event and, only if the position check passes, records history off the main thread,
 * updates counters and opens the playlist screen through ARouter keyed by resource.vid. Item holds
 * no data of its own except a random learner count kept across recompositions.
 */
package com.zaltabex.module_primary_school_fj.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_statistics.UmEventUtils
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_primary_school_fj.R
import com.zaltabex.module_primary_school_fj.data.db.Resource
import com.ll.module_english_assignments.widget.noRippleClickable
import com.zaltabex.module_primary_school_fj.util.CountUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun VideoScreen(resource: Resource, cover: Int, position: Int = 3) {
    // The scope belongs to this composable, so IO work launched from it is cancelled once the card
    // leaves composition.
    val scope = rememberCoroutineScope()
    Item(
        title = resource.title,
        cover = cover,
        likeIcon = if (resource.like == 0) {
            R.mipmap.icon_sc_nor
        } else {
            R.mipmap.icon_sc
        },
        onLike = {
            scope.launch(Dispatchers.IO) {
                // Runs on Dispatchers.IO, so toggleLike never blocks the main thread.
                resource.toggleLike()
            }
        },
        onClick = {
            UmEventUtils.onEvent(if (UserInfoUtils.getInstance().isVip) "video_click_vip" else "video_click")
            if (PublicFunction.checkCanUsedByPosition(position, true)) {
                // History is written in the background while the counters and navigation run at
                // once on the main thread, so the player can open before markHistory finishes.
                scope.launch(Dispatchers.IO) {
                    resource.markHistory()
                }
                CountUtil.instance.daka()
                CountUtil.instance.countLookVideoTimes(resource.vid)
                // The player receives the resource vid as playListId together with a fixed style
                // of 1.
                ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                    .withString("playListId", resource.vid)
                    .withInt("style", 1).navigation()
            }
        }
    )
}

@Composable
private fun Item(
    title: String = "标题",
    cover: Int = R.mipmap.cover_img_1,
    likeIcon: Int = R.mipmap.icon_sc_nor,
    onLike: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    // remember keeps the number stable across recompositions, but a new value from 999 to 9999
    // inclusive is drawn each time the card enters composition, and it has no link to the
    // resource.
    val read = remember {
        mutableStateOf((999..9999).random())
    }
    Row(
        modifier = Modifier
            .padding(horizontal = 14.dp)
            .padding(bottom = 4.dp)
            .aspectRatio(2.8442624f)
            .paint(painterResource(id = R.mipmap.bgfffff_card), contentScale = ContentScale.FillBounds)
            .noRippleClickable {
                onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(painter = painterResource(id = cover),
            modifier = Modifier
                .padding(start = 22.dp, top = 18.dp, bottom = 24.dp)
                .aspectRatio(1.625f)
                .align(Alignment.CenterVertically),
            contentDescription = null,
            contentScale = ContentScale.FillBounds)
        Column(modifier = Modifier
            .weight(1f)
            .padding(start = 10.dp, top = 18.dp, end = 22.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(text = title,
                color = Color(0xFF333333),
                fontSize = 14.sp)
            // Takes up the leftover column height, which pins the stats row to the card's lower
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(painter = painterResource(id = R.mipmap.icon_guankan),
                    modifier = Modifier.size(16.dp),
                    contentDescription = null)
                Text(text = "${read.value}人学习",
                    color = Color(0x88333333),
                    fontSize = 10.sp)
                // Pushes the like icon to the right end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // The icon has its own click handler, separate from the card's onClick.
                Image(painter = painterResource(id = likeIcon),
                    modifier = Modifier
                        .size(16.dp)
                        .noRippleClickable { onLike() },
                    contentDescription = null)
            }
        }
    }
}
