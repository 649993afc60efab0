/*
 * Shows the grading report for a corrected English essay: a score card, the raw essay with flagged
 * chunks in red, the correction text, and buttons to copy or edit. CompositionResultScreen reads
 * one CorrectWritingText. It derives a Grade from stLevel for the scoring dialog and maps
 * essayFeedback to display text through EssayMapper. It also gathers every orgChunk across all
 * sentence feedback and hands them to HandleText for highlighting. System back and the top bar
 * both pop back to the Main route. The detail and edit screens are reached by looking up a graph
 * node by route and passing data in a bundle.
 */
package com.ll.module_english_assignments.ui.composition

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.blankj.utilcode.util.ToastUtils
import com.ll.module_english_assignments.R
import com.ll.module_english_assignments.dialog.CompositionResultDialog
import com.ll.module_english_assignments.mapper.EssayMapper
import com.ll.module_english_assignments.model.Grade
import com.ll.module_english_assignments.route.AssistantRoute
import com.ll.module_english_assignments.widget.AssistantTopBar
import com.ll.module_english_assignments.widget.noRippleClickable
import com.ll.module_youdao_api.model.CorrectWritingText

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun CompositionResultScreen(
    result: CorrectWritingText,
    navController: NavHostController,
    model: CompositionViewModel = viewModel()
) {
    val context = LocalContext.current
    // Holds a MutableState rather than a delegated value, so it is read and written through
    // .value; true makes the dialog at the end of this function appear.
    var show = remember { mutableStateOf(false) }
    // remember has no key, so the grade is derived from stLevel only on first composition and kept
    // afterwards.
    var go = remember { Grade.getGrade(result.stLevel) }
    var manager = LocalClipboardManager.current
    // Starts empty, so the first frame shows no correction text until the effect below has run.
    var text by remember { mutableStateOf("") }
    // Keyed on result, so the mapping reruns whenever a different result object is passed in.
    LaunchedEffect(result) {
        text = EssayMapper(result.essayFeedback)
    }
    // popBackStack with inclusive false removes every destination above Main and leaves Main
    // itself on top; if Main is not on the back stack, nothing is popped.
    val onBackScreen = remember(navController) {
        {
            navController.popBackStack(AssistantRoute.Main.route, false)
            Unit
        }
    }
    BackHandler(onBack = onBackScreen)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFCFCFC)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Same pop-to-Main action as the system back handler, given to the top bar's back control.
        val onTopBarBack = remember(navController) {
            {
                navController.popBackStack(AssistantRoute.Main.route, false)
                Unit
            }
        }
        AssistantTopBar(
            title = "我的报告",
            modifier = Modifier
                .background(Color.White),
            onTopBarBack
        )
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 18.dp)
                .shadow(
                    elevation = 8.dp, shape = RoundedCornerShape(16.dp),
                    ambientColor = Color.Black.copy(0.05f),
                    spotColor = Color.Black.copy(0.2f),
                )
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(Color.White, shape = RoundedCornerShape(16.dp))
                    .padding(horizontal = 20.dp, vertical = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "${result.totalScore}",
                    color = Color(0xFF5469FF),
                    fontSize = 36.sp
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "/${result.fullScore}分",
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    modifier = Modifier.padding(top = 10.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Tapping the scoring icon sets the flag that shows CompositionResultDialog.
                val onShow = remember { { show.value = true } }
                Image(
                    painter = painterResource(id = R.mipmap.ic_pfbz), contentDescription = null,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .noRippleClickable { onShow() }
                )
                Spacer(modifier = Modifier.weight(1f))
                // findNode returns null when the detail route is not in the graph, so the tap then
                // does nothing; otherwise it navigates by node id with the whole result under the
                // key "CorrectWritingText".
                val onNavigation = remember(navController, result) {
                    {
                        navController.graph.findNode(AssistantRoute.CompositionDetail.route)?.apply {
                            navController.navigate(id, bundleOf("CorrectWritingText" to result))
                        }
                        Unit
                    }
                }
                Image(
                    painter = painterResource(id = R.mipmap.btn_xxbg), contentDescription = null,
                    modifier = Modifier
                        .noRippleClickable { onNavigation() }
                )
                Spacer(modifier = Modifier.width(14.dp))
            }
        }
        // With weight 1 here and weight 2 on the correction panel, the essay area gets one third
        // of the height left after the score card.
        Box(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            Alignment.TopStart
        ) {
            // Chunks are flattened in sentence order, then error order; HandleText searches for
            // each one only after the previous match, so this order must follow the essay's text
            // order.
            HandleText(
                modifier = Modifier.fillMaxSize(),
                result.rawEssay,
                orgChunk = result.essayFeedback.sentsFeedback.flatMap { it.errorPosInfos.map { it.orgChunk } },
            )
        }
        Column(
            Modifier
                .weight(2f)
                .background(Color.White)
                .fillMaxWidth()
                .shadow(
                    elevation = 1.dp, shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
                    ambientColor = Color.Black.copy(0.05f),
                    spotColor = Color.Black.copy(0.2f),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "智能纠错",
                color = Color.Black,
                fontSize = 16.sp,
                modifier = Modifier.padding(
                    start = 16.dp, top = 12.dp,
                    end = 0.dp, bottom = 12.dp
                )
            )
            SelectionContainer(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
            ) {
                Text(text = text)
            }
            Row(
                Modifier
                    .height(100.dp)
                    .fillMaxWidth(),
                Arrangement.SpaceEvenly,
                Alignment.CenterVertically
            ) {
                // Reads text when clicked, not when remembered, so the copy includes the mapped
                // correction once the effect has filled it in. The clipboard receives the raw
                // essay, a heading line, then the correction.
                val copyEssay = remember(manager, result) {
                    {
                        manager.setText(AnnotatedString(text = "${result.rawEssay}\n智能纠错\n$text"))
                        ToastUtils.showLong("复制成功")
                    }
                }
                Text(
                    text = "复制全文",
                    color = Color.Black,
                    fontSize = 16.sp,
                    modifier = Modifier
                        .border(1.dp, Color(0xFF5469FF), shape = RoundedCornerShape(8.dp))
                        .noRippleClickable { copyEssay() }
                        .padding(horizontal = 50.dp, vertical = 12.dp)
                )
                // Opens the composition route with the raw essay under "composition", for editing;
                // a missing route node makes the tap a no-op.
                val updateEssay = remember(navController, result) {
                    {
                        navController.graph.findNode(AssistantRoute.Composition.route)?.apply {
                            navController.navigate(id, bundleOf("composition" to result.rawEssay))
                        }
                        Unit
                    }
                }
                Text(
                    text = "修改全文",
                    color = Color.White,
                    fontSize = 16.sp,
                    modifier = Modifier
                        .background(Color(0xFF5469FF), RoundedCornerShape(8.dp))
                        .noRippleClickable { updateEssay() }
                        .padding(horizontal = 50.dp, vertical = 12.dp)
                )
            }
        }
    }
    // The dialog is drawn after the column, over the screen, and its dismiss callback clears the
    // flag.
    if (show.value) {
        CompositionResultDialog(go.desc, { show.value = false })
    }
}

/**
 * Renders rawEssay with each orgChunk coloured red, consuming the essay left to right. content is
 * the still-unscanned suffix; each chunk is searched only in that suffix, so earlier text is never
 * highlighted twice.
 */
@Composable
fun HandleText(
    modifier: Modifier = Modifier,
    rawEssay: String,
    orgChunk: List<String>
) {
    // Plain locals, reset on every recomposition, so each build of the annotated string starts
    // again from the full essay.
    var startContent = ""
    var endContent = ""
    var content = rawEssay
    SelectionContainer(modifier = modifier.fillMaxSize()) {
        Text(
            text = buildAnnotatedString {
                // Without chunks the essay is shown unstyled.
                if (orgChunk.isEmpty()) append(rawEssay) else {
                    orgChunk.forEachIndexed { index, spanText ->
                        if (spanText !in content) {
                            if (index == orgChunk.size - 1) append(content)
                            return@forEachIndexed
                        }
                        startContent = content.substringBefore(spanText)
                        endContent = content.substringAfter(spanText)
                        content = endContent
                        append(startContent)
                        withStyle(
                            SpanStyle(
                                color = Color.Red, fontSize = 16.sp
                            )
                        ) {
                            append(spanText)
                        }
                        // Only after the final chunk is the leftover tail written out; earlier
                        // leftovers become content for the next search.
                        if (index == orgChunk.size - 1) {
                            append(endContent)
                        }
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
            color = Color.Black.copy(0.6f),
            fontSize = 16.sp
        )
    }
}
