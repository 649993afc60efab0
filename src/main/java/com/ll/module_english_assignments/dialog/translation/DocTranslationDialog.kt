package com.ll.module_english_assignments.dialog.translation

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zaltabex.lib_statistics.UmEventUtils
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.ll.module_english_assignments.R
import com.ll.module_english_assignments.dialog.ContentDialog
import com.ll.module_english_assignments.dialog.TipsDialog
import com.ll.module_english_assignments.ui.history.TransDocContent
import com.ll.module_english_assignments.ui.history.TransHistoryActivity
import com.ll.module_english_assignments.ui.history.share
import com.ll.module_english_assignments.widget.noRippleClickable
import com.ll.module_youdao_api.state.TransDocState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocTranslationDialog(
    onDismiss: () -> Unit = {},
    model: DocTranslationViewModel = viewModel()
) {
    val context = LocalContext.current
    val uiState = model.transDocState.collectAsStateWithLifecycle()
    // Saveable, so the chosen direction and file name survive activity recreation. The dialog
    // flags and the file path use plain remember and reset to their initial values.
    val zhToEn = rememberSaveable { mutableStateOf(true) }
    val showFailDialog = remember { mutableStateOf(false) }
    val showShareDialog = remember { mutableStateOf(false) }
    val failContent = remember { mutableStateOf("") }
    val currentFileName = rememberSaveable { mutableStateOf("") }
    val currentFilePath = remember { mutableStateOf("") }
    val transDocs = model.transDocs.collectAsStateWithLifecycle()

    // The picker returns null when the user backs out, and then nothing is uploaded. The direction
    // is read when the file comes back, not when the picker opens.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            model.startUploadState(context, it, zhToEn.value)
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = Color.White,
        dragHandle = {}
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Each distinct state value cross-fades to the screen for its subtype.
            Crossfade(
                targetState = uiState.value, label = "",
                content = remember {
                    DocTranslationStateContent(
                        zhToEn, model, currentFileName, showShareDialog, currentFilePath, showFailDialog, failContent
                    )
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The label follows the state, but the click handler is the same for every label.
            val tips = when (uiState.value) {
                TransDocState.Idle -> "上传本地文档"
                is TransDocState.Failure -> "重新上传"
                else -> "取消翻译"
            }

            // Padding before the background keeps the 27dp side margins outside both the blue fill
            // and the tap area. The padding after the click handler is inside both.
            Text(
                text = tips,
                modifier = Modifier
                    .padding(horizontal = 27.dp)
                    .fillMaxWidth()
                    .background(color = Color(0xFF5469FF), shape = RoundedCornerShape(8.dp))
                    .noRippleClickable(onClick = {
                        UmEventUtils.onEvent("file_translate")
                        if (PublicFunction.checkCanUsedByPosition(1, true)) {
                            model.startSelectState(launcher)
                        }

                    })
                    .padding(vertical = 12.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = "支持格式pdf/doc/docx（20M以内）",
                modifier = Modifier
                    .fillMaxWidth(),
                color = Color.Black.copy(alpha = .6f),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .noRippleClickable(onClick = {
                        TransHistoryActivity.start(context)
                    }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "文档翻译历史",
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "查看全部",
                    color = Color.Black.copy(alpha = .6f),
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.width(12.dp))
                Image(
                    painter = painterResource(id = R.mipmap.icon_keyboard2),
                    contentDescription = null
                )
            }

            // take returns fewer items when the list is shorter, and an empty list when there are
            // none.
            TransDocContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                list = transDocs.value.take(3), //展示最多3条数据
                DeleteTransDocReference(model)
            )
        }
    }

    // Both dialogs sit outside the bottom sheet and show while their flag is true. Dismissing a
    // dialog clears its flag.
    if (showFailDialog.value) {
        TipsDialog(
            content = failContent.value,
            onDismissRequest = {
                showFailDialog.value = false
            }
        )
    }

    if (showShareDialog.value) {
        ContentDialog(
            title = "文档导出成功",
            content = currentFilePath.value,
            right = "分享",
            onClickRight = { share(context, currentFilePath.value) },
            onDismiss = { showShareDialog.value = false })
    }
}

/**
 * 翻译进度
 * @param progress Int
 * @param fileName String
 * @param zhToEn Boolean
 */
@Composable
internal fun TransContentScreen(
    progress: Int = 0,
    fileName: String,
    zhToEn: Boolean
) {
    // Progress defaults to 0, which shows 0% when no value is passed.
    Text(
        text = "正在翻译${progress}%",
        modifier = Modifier.fillMaxWidth(),
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(24.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 26.dp)
            .border(1.dp, Color(0xFF5469FF), RoundedCornerShape(8.dp))
            .drawWithContent {
                // With the default end, the gradient spans the whole row, not just the filled
                // part. At 50% only the white-to-mid half of the ramp is visible.
                val brush = Brush.horizontalGradient(
                    listOf(
                        Color.White, Color(0xFF5469FF)
                    )
                )

                // Progress is on a 0..100 scale. For example, 40 on a 300px-wide row gives a
                // 120px-wide filled rect.
                val percentage = progress / 100f
                val gradientWidth = size.width * percentage


                drawRoundRect(
                    brush = brush,
                    topLeft = Offset(0f, 0f),
                    size = Size(gradientWidth, size.height),
                    cornerRadius = CornerRadius(8.dp.toPx(), if (progress == 100) 8.dp.toPx() else 0f)
                )

                // Drawn after the rect, so the icon and text paint on top of the fill.
                drawContent()
            }
            .padding(horizontal = 20.dp, vertical = 23.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = R.mipmap.img_doc_icon), contentDescription = null)
        Column(
            modifier = Modifier.padding(start = 20.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Text(fileName, color = Color.Black, fontSize = 12.sp)
            Spacer(modifier = Modifier.height(10.dp))
            // Pair order is source to target, matching the order shown in the row below.
            val transType =
                if (zhToEn) "中文" to "英语" else "英语" to "中文"
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = transType.first,
                    color = Color.Black,
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.width(4.dp))

                Image(
                    painter = painterResource(id = R.mipmap.aa_icon_zhuanhuan),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.width(4.dp))

                Text(
                    text = transType.second,
                    color = Color.Black,
                    fontSize = 12.sp
                )
            }
        }
    }

}


/**
 * 初始状态
 * @param zhToEn Boolean
 * @param onToggle Function1<Boolean, Unit>
 */
@Composable
internal fun TransIdleScreen(
    zhToEn: Boolean,
    onToggle: (Boolean) -> Unit
) {
    Text(
        text = "文档翻译",
        modifier = Modifier.fillMaxWidth(),
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(24.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Source label. The target column shows the opposite language, so the two always
            // differ.
            Text(
                text = if (zhToEn) "中文" else "英文",
                modifier = Modifier
                    .border(1.dp, Color(0xFF5469FF), RoundedCornerShape(8.dp))
                    .padding(horizontal = 35.dp, vertical = 12.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = "文档语种",
                modifier = Modifier
                    .padding(top = 6.dp),
                color = Color.Black,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }

        Image(
            painter = painterResource(id = R.mipmap.aa_icon_zhuanhuan),
            contentDescription = null,
            modifier = Modifier
                .noRippleClickable(onClick = { onToggle(!zhToEn) })
                .padding(bottom = 30.dp)
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = if (!zhToEn) "中文" else "英文",
                modifier = Modifier
                    .border(1.dp, Color(0xFF5469FF), RoundedCornerShape(8.dp))
                    .padding(horizontal = 35.dp, vertical = 12.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = "目标翻译语种",
                modifier = Modifier.padding(top = 6.dp),
                color = Color.Black,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
