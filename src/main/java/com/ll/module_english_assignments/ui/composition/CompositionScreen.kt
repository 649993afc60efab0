/*
 * Shows a composition-writing screen where the user types an essay, picks a composition type and
 * submits both for correction. The text, the chosen type and whether the type dialog is open are
 * held in local remembered state. The text field edits the text, tapping the type row opens the
 * dialog, and confirming a choice replaces the type. The submit button passes the current text,
 * type and nav controller to the view model's getResult, and a loading dialog shows whenever the
 * model's loading state asks for it.
 */
package com.ll.module_english_assignments.ui.composition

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ll.module_english_assignments.R
import com.ll.module_english_assignments.dialog.ChooseTypeDialog
import com.ll.module_english_assignments.dialog.LoadingDialog
import com.ll.module_english_assignments.widget.AssistantTopBar
import com.ll.module_english_assignments.widget.noRippleClickable

/**
 * When no model is passed, viewModel() supplies one scoped to the nearest ViewModelStoreOwner, so
 * it outlives recompositions of this screen.
 */
@Composable
fun CompositionScreen(
    initialText: String = "",
    navController: NavHostController,
    model: CompositionViewModel = viewModel()
) {

    // Because remember has no key, initialText only seeds the first composition, and a later
    // change to the argument does not reset what the user has typed.
    var text by remember {
        mutableStateOf(initialText)
    }

    var showDialog by remember {
        mutableStateOf(false)
    }

    // Starts as a fixed default label and afterwards holds the title of whichever item the type
    // dialog last confirmed.
    var type by remember {
        mutableStateOf("通用")
    }

    // The dialog appears while show is true and displays the content text the model provides.
    if (model.loadingState.show) {
        LoadingDialog(content = model.loadingState.content)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        AssistantTopBar(title = "我的作文", onBack = {
            navController.popBackStack()
        })

        // weight(1f) gives the text field all the height left after the top bar, the type row and
        // the fixed 124dp submit area.
        Box(modifier = Modifier.weight(1f)) {
            // Transparent container and indicator colors make the field blend into the white page,
            // leaving only the cursor colored.
            TextField(
                value = text,
                onValueChange = {
                    text = it
                },
                modifier = Modifier.fillMaxSize(),
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp
                ),
                placeholder = {
                    Text(text = "请输入作文内容")
                },
                shape = RectangleShape,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = Color(0xFF5469FF),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }

        // Type selector: tapping opens the type dialog
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = 28.dp)
                .noRippleClickable {
                    // Only sets the flag; the dialog itself is composed at the end of the screen.
                    showDialog = true
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = type,
                modifier = Modifier,
                color = Color(0xFF333333),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.width(6.dp))
            Image(
                painter = painterResource(id = R.mipmap.icon_xz),
                contentDescription = null
            )
        }

        // The shape rounds only the top corners, so the shadow outlines a sheet rising from the
        // bottom edge.
        Box(
            modifier = Modifier
                .height(124.dp)
                .fillMaxWidth()
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    ambientColor = DefaultShadowColor.copy(alpha = 0.05f),
                    spotColor = DefaultShadowColor.copy(alpha = 0.2f)
                )
        ) {
            // noRippleClickable comes before background and padding, so the whole padded blue
            // button is tappable, not just the text.
            Text(
                text = "提交批改",
                modifier = Modifier
                    .align(Alignment.Center)
                    .noRippleClickable {
                        // Submits the text and type exactly as they are, and nothing here checks
                        // for empty text.
                        model.getResult(text, type, navController)
                    }
                    .background(
                        Color(0xFF5469FF),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 52.dp, vertical = 12.dp),
                color = Color.White,
                fontSize = 16.sp
            )
        }
    }

    // onConfirm only updates type, and showDialog is cleared only through onDismiss, so the dialog
    // stays composed until it calls that callback.
    if (showDialog) {
        ChooseTypeDialog(
            onDismiss = { showDialog = false },
            onConfirm = {
                type = it.title
            }
        )
    }

}
