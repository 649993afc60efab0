/*
 * Lists translated documents stored as TransDoc records and lets the user share or delete each
 * one. TransHistoryActivity collects the view model's transDocs flow and passes the list to
 * TransDocContent. TransDocContent crossfades between an empty-state message and a lazy column of
 * TransDocItem rows. A tap on a row records that document and opens a dialog showing its file
 * path, and the dialog's right button passes that path to share. A row's delete icon calls back to
 * the view model's delete.
 */
package com.ll.module_english_assignments.ui.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.animation.Crossfade
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.blankj.utilcode.util.AppUtils
import com.zaltabex.libbasecoreui.utils.BaseConfigFileProvider
import com.ll.module_english_assignments.R
import com.ll.module_english_assignments.dialog.ContentDialog
import com.ll.module_english_assignments.room.trans.TransDoc
import com.ll.module_english_assignments.widget.AssistantTopBar
import com.ll.module_english_assignments.widget.noRippleClickable
import java.io.File

/**
 * The dialog flag and the chosen document are held here rather than in the rows, so there is one
 * dialog for the whole list; onDelete is handed unchanged to every row.
 */
@Composable
fun TransDocContent(modifier: Modifier = Modifier, list: List<TransDoc>, onDelete: (TransDoc) -> Unit) {
    var showShareDialog by remember {
        mutableStateOf(false)
    }
    var currentTransDoc: TransDoc? by remember {
        mutableStateOf(null)
    }
    // rememberUpdatedState hands Crossfade the latest list on every recomposition; Crossfade
    // compares target states by equality, so an equal list runs no fade, while adding or removing
    // a document fades from the old list to the new one.
    val currentList by rememberUpdatedState(list)
    val context = LocalContext.current
    Crossfade(targetState = currentList, modifier = modifier, label = "") {
        Box(modifier = Modifier.fillMaxSize()) {
            // it is the list for this crossfade frame, not currentList, so outgoing content keeps
            // drawing the old list while it fades.
            if (it.isEmpty()) {
                Column(horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.align(Alignment.Center)) {
                    Image(painterResource(id = R.mipmap.img_empty), contentDescription = null)
                    Spacer(modifier = Modifier.height(14.dp))
                    Text(text = "暂无历史文件，请添加后再尝试", color = Color.Black.copy(alpha = 0.6f))
                }
            } else {
                LazyColumn(modifier = modifier) {
                    // Inside onShare, it names the tapped TransDoc passed up by the row and
                    // shadows the Crossfade list parameter.
                    items(it) { item ->
                        TransDocItem(transDoc = item, onShare = {
                            currentTransDoc = it
                            showShareDialog = true
                        }, onDelete = onDelete)
                    }
                }
            }
        }
    }
    if (showShareDialog) {
        // The dialog reads currentTransDoc each time it shows; if that is null the content is an
        // empty string and the share button does nothing. The trailing lambda only clears the
        // flag, leaving currentTransDoc set until the next tap replaces it.
        ContentDialog(title = "文档导出成功", content = currentTransDoc?.filePath ?: "", "分享", onClickRight = {
            currentTransDoc?.let {
                share(context, it.filePath)
            }
        }) {
            showShareDialog = false
        }
    }
}

@Composable
fun TransDocItem(modifier: Modifier = Modifier, transDoc: TransDoc,
                 onShare: (TransDoc) -> Unit,
                 onDelete: (TransDoc) -> Unit
) {
    // isShowDelete belongs to this row alone; each long press flips it, so a second long press
    // hides the icon again.
    var isShowDelete by remember {
        mutableStateOf(false)
    }
    // The whole padded row is the gesture area, and detectTapGestures tells a long press from a
    // tap, so a long press does not also share.
    Row(modifier = modifier
        .padding(horizontal = 24.dp, vertical = 20.dp)
        .fillMaxWidth()
        .pointerInput(Unit) {
            // Long press toggles the delete icon, tap shares the document
            detectTapGestures(onLongPress = {
                isShowDelete = !isShowDelete
            }, onTap = {
                onShare(transDoc)
            })

        }, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        Image(painter = painterResource(id = R.mipmap.img_doc_icon),
            contentScale = ContentScale.Inside,
            contentDescription = null)
        // weight(1f) gives the text column the width left after the icon and the optional delete
        // image, so a long file name is cut to one line instead of pushing the delete icon out.
        Column(horizontalAlignment = Alignment.Start, modifier = Modifier
            .weight(1f)
            .padding(start = 24.dp), ) {
            Text(modifier = Modifier.fillMaxWidth(), text = transDoc.fileName, color = Color.Black, fontSize = 12.sp, maxLines = 1)
            Spacer(modifier = Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // The two labels read zhToEn in opposite order: true shows 中文 then 英语, false shows
                // 英语 then 中文.
                Text(text = if (transDoc.zhToEn) "中文" else "英语", color = Color.Black, fontSize = 12.sp)
                Spacer(modifier = Modifier.width(4.dp))
                Image(painter = painterResource(id = R.mipmap.aa_icon_zhuanhuan), contentDescription = null)
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = if (!transDoc.zhToEn) "中文" else "英语", color = Color.Black, fontSize = 12.sp)
            }
        }
        if (isShowDelete) {
            Image(painter = painterResource(id = R.mipmap.ic_docsc), contentDescription = null,
                modifier = Modifier.noRippleClickable {
                    onDelete(transDoc)
                })
        }
    }
}


/**
 * Wraps the file in a content URI from the app's FileProvider, whose authority is the package name
 * plus .fileProvider and must match the provider declared for the app. It asks the content
 * resolver for the MIME type so receiving apps can filter, and titles the chooser with the file
 * name.
 */
fun share(context: Context,filePath: String) {
    val intent = Intent(Intent.ACTION_SEND)
    val file = File(filePath)
    val uri = BaseConfigFileProvider.getUriForFile(context, AppUtils.getAppPackageName() + ".fileProvider", file)
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    intent.type = context.contentResolver.getType(uri)
    context.startActivity(Intent.createChooser(intent, file.name))
}

/**
 * Every translated document, newest first: a tap shares it, a long press shows its delete icon.
 */
class TransHistoryActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // viewModel() scopes the model to this activity, so it and its flow survive
            // configuration changes.
            val model: TransHistoryViewModel = viewModel()
            // collectAsStateWithLifecycle collects only while the activity is at least STARTED and
            // recomposes whenever transDocs emits a new list.
            val list by model.transDocs.collectAsStateWithLifecycle()
            Column(Modifier.fillMaxSize().background(Color.White)) {
                AssistantTopBar(title = "文档翻译历史", onBack = { finish() })
                TransDocContent(modifier = Modifier.weight(1f), list = list, onDelete = { model.delete(it) })
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TransHistoryActivity::class.java))
        }
    }
}
