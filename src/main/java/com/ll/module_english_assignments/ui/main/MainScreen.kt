/*
 * Builds the main screen: a top bar that closes the hosting activity, two image buttons that open
 * the photo and composition routes, a header row with an edit toggle, and a content area below
 * them. The screen keeps two pieces of remembered state, an editing flag and a list of strings,
 * and passes both, along with the navigation controller and view model, to
 * MainScreenCrossfadeContent. The view model's correctList flow is collected with lifecycle
 * awareness, and its current value drives a Crossfade over that content.
 */
package com.ll.module_english_assignments.ui.main

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ll.module_english_assignments.R
import com.ll.module_english_assignments.route.AssistantRoute
import com.ll.module_english_assignments.widget.AssistantTopBar
import com.ll.module_english_assignments.widget.findActivity
import com.ll.module_english_assignments.widget.noRippleClickable

@Composable
fun MainScreen(navController: NavHostController, model: MainViewModel = viewModel()) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // flow is not read while the screen is in the background.
    val correctState = model.correctList.collectAsStateWithLifecycle()
    // The editing flag survives recomposition through remember, but not a configuration change,
    // since it is not saved state.
    val editing = remember { mutableStateOf(false) }
    // The same list instance goes to the content below, and the toggle clears it, so its entries
    // only last within one editing session.
    val list = remember { mutableStateListOf<String>() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF6F6FA))
    ) {
        AssistantTopBar(title = "英语作业批改", onBack = { context.findActivity().finish() })
        Row(
            modifier = Modifier
                .padding(top = 15.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.mipmap.btn_zhaizpg), contentDescription = null,
                modifier = Modifier.noRippleClickable {
                    navController.navigate(route = AssistantRoute.Photo.route)
                },
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.width(16.dp))
            Image(
                painter = painterResource(id = R.mipmap.btn_wbsr), contentDescription = null,
                modifier = Modifier.noRippleClickable {
                    navController.navigate(route = AssistantRoute.Composition.route)
                },
                contentScale = ContentScale.FillBounds
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives this title all the spare width in the row, which pushes the toggle
            // text to the right edge.
            Text(
                text = "批改记录",
                modifier = Modifier.weight(1f),
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = if (editing.value) "取消" else "编辑",
                modifier = Modifier.noRippleClickable {
                    // The list is cleared before the flag flips, so entering and leaving edit mode
                    // both start empty. For example, entering edit mode, adding three entries and
                    // then tapping again leaves zero entries.
                    list.clear()
                    editing.value = !editing.value
                },
                color = Color(0xFF333333).copy(alpha = 0.6f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // Weight 1f gives the Box all the height left after the top bar and the two rows.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // Each new value emitted by correctList becomes the Crossfade target and starts a fade
            // between the previous content and the new content.
            Crossfade(targetState = correctState.value, label = "") {
                MainScreenCrossfadeContent(
                    list = list,
                    controller = navController,
                    editing = editing,
                    model = model
                )
            }
        }
    }
}
