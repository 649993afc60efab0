/*
 * Shows a photo-capture screen with a camera preview, a gallery-import button and a shutter
 * button, all backed by CameraViewModel. On each resume a permission check runs, and its callback
 * sets a flag that lets CameraView mount and pass its preview view to the model to start the
 * camera. When model.uriList is non-empty, the screen navigates to the ProcessPhoto route with the
 * first URI as a query parameter and then calls model.reset(). A loading dialog is composed over
 * the screen while the model's loading state asks for it.
 */
package com.ll.module_english_assignments.ui.photo

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ll.module_english_assignments.R
import com.ll.module_english_assignments.dialog.LoadingDialog
import com.ll.module_english_assignments.route.AssistantRoute
import com.ll.module_english_assignments.widget.AssistantTopBar
import com.ll.module_english_assignments.widget.CameraAction
import com.ll.module_english_assignments.widget.CameraView
import com.ll.module_english_assignments.widget.noRippleClickable
import com.ll.permission.AllowPermissionUseCase

@Composable
fun PhotoScreen(
    navController: NavHostController,
    model:CameraViewModel = viewModel()
) {
    val context = LocalContext.current
    // Starts false, so no camera preview is created until the permission callback sets it.
    val registered = remember { mutableStateOf(false) }
    val uriList = model.uriList
    if (model.loadingState.show) {
        LoadingDialog(content = model.loadingState.content)
    }
    // The key true never changes, so recomposition does not restart the effect, but the block runs
    // again on every resume.
    LifecycleResumeEffect (true){
        // The camera preview is shown only once the camera permission has been granted
        AllowPermissionUseCase.useCamera(context as FragmentActivity) {
            registered.value = true
        }
        onPauseOrDispose {

        }
    }
    // Restarts whenever uriList differs from the previous key.
    LaunchedEffect(uriList) {
        if (uriList.isNotEmpty()) {
            // Only the first URI is sent on, so with three URIs the other two are not passed to
            // the next screen.
            val uri = uriList.first()
            navController.navigate(
                AssistantRoute.ProcessPhoto.route + "?uri=${Uri.encode(uri.toString())}"
            )
            model.reset()
        }
    }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        AssistantTopBar(
            title = "拍照批改",
            onBack = {
                navController.popBackStack()
            })
        // weight(1f) gives the preview box all the height left after the top bar and the bottom
        // row.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            if (registered.value) {
                CameraView(
                    modifier = Modifier.padding(top = 15.dp).fillMaxSize(),
                    onPreviewCreated = { previewView -> model.startCamera(context, previewView) },
                )
            }
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 40.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                Modifier.noRippleClickable {
                    model.pictureSelector(context)
                }
            ) {
                Image(painter = painterResource(id = R.mipmap.ic_xiangce), contentDescription = null)
                Spacer(Modifier.height(6.dp))
                Text(
                    "导入", Modifier, Color(0xFF333333), 12.sp, fontWeight = FontWeight.Bold
                )
            }
            Image(
                painter = painterResource(id = R.mipmap.icon_pz), contentDescription = null,
                Modifier.padding(top = 22.dp, bottom = 48.dp)
                    .noRippleClickable {
                        model.dispatch(context, CameraAction.TakeAPicture)
                    }
            )
            // This 1dp spacer gives SpaceBetween a third child, so the shutter image takes the
            // middle slot instead of the right edge.
            Spacer(Modifier.size(1.dp))
        }

    }
}
