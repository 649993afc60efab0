/*
 * Builds the report screen for one writing-correction result, laid out as a single column. The
 * column holds a back-navigating top bar, the full and total score, a row of per-area scores with
 * the essay type, and a combined comment block. The essay type comes from passing result.stLevel
 * to Grade.getGrade. ScoreWidget draws each cell of the score row as a value above a caption.
 */
package com.ll.module_english_assignments.ui.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.ll.module_english_assignments.model.Grade
import com.ll.module_english_assignments.widget.AssistantTopBar
import com.ll.module_youdao_api.model.CorrectWritingText

@Composable
fun CompositionDetailScreen(
    result: CorrectWritingText,
    navController: NavHostController
) {
    // remember has no keys, so the grade is worked out once when the screen first composes. If a
    // different result arrives while the screen stays composed, the old grade is still shown.
    val grade = remember {
        Grade.getGrade(result.stLevel)
    }
    val ctx = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xfffcfcfc)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AssistantTopBar(
            title = "报告详情",
            modifier = Modifier
                .background(color = Color.White)
        ) {
            // Back only pops this screen off the stack and returns nothing to the previous one.
            navController.popBackStack()
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Shown as a label and not as a fraction: a fullScore of 100 reads "总分/100".
        Text(
            text = "总分/${result.fullScore}",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color.Black,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The score is shown as its toString text, in large red type centered under the label.
        Text(
            text = result.totalScore.toString(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color(0xffff2727),
            fontSize = 42.sp
        )
        //部分模块得分
        Spacer(modifier = Modifier.height(16.dp))
        // SpaceEvenly gives the five cells equal gaps across the full width. The first four show
        // numbers in the widget's default blue, and the last shows the grade title in black.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            ScoreWidget(score = result.majorScore.wordScore.toString(), desc = "词汇得分")
            ScoreWidget(score = result.majorScore.grammarScore.toString(), desc = "语法得分")
            ScoreWidget(score = result.majorScore.structureScore.toString(), desc = "逻辑得分")
            ScoreWidget(score = result.majorScore.topicScore.toString(), desc = "内容得分")
            ScoreWidget(score = grade.title, desc = "作文类型", color = Color.Black)
        }
        //点评
        Text(
            text = "点评：",
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 16.dp),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // The advice strings are joined with no separator, so any spacing or punctuation between
        // them must already be inside each string.
        Text(
            text = "${result.essayAdvice}${result.majorScore.wordAdvice}" +
                    "${result.majorScore.grammarAdvice}${result.majorScore.structureAdvice}",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.Black,
            fontSize = 16.sp,
        )
    }
}

//得分分布
@Composable
fun ScoreWidget(
    modifier: Modifier = Modifier, score: String,
    desc: String, color: Color = Color(0xff5469ff)
) {
    // The column wraps its content, so the per-Text center alignment centers the shorter line
    // under the longer one.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = score,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = color, fontSize = 16.sp
        )
        Spacer(modifier = Modifier.height(6.dp))
        // The caption is drawn in black at 65% alpha, which makes it lighter than the value above
        // it.
        Text(
            text = desc,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color.Black.copy(0.65f), fontSize = 12.sp
        )
    }
}
