/*
 * Drives the essay assistant on Robolectric through a Compose rule bound to AssistantMainActivity.
 * The first test types an essay, picks a grade and submits it, then checks the report, copy,
 * detail, edit and history screens against the single Room row the submission stored. The second
 * test checks that blank or non-English text is refused and nothing is saved. The third test
 * rebuilds AuthV3Util's signature by hand. The helpers share the one rule, and rows() reads the
 * database directly, so the UI values can be compared with what was stored.
 */
package com.ll.module_english_assignments

import android.content.ClipboardManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.ll.module_english_assignments.room.AssignmentDB
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import com.zaltabex.module_user.StandIn
import com.ll.module_youdao_api.utils.AuthV3Util
import java.security.MessageDigest

/** The essay assistant as the app opens it (AssistantMainActivity), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class EssayTest {
    @get:Rule
    val rule = createAndroidComposeRule<AssistantMainActivity>()

    /**
     * Polls for up to 15 s until some node's text contains text, and times out otherwise; partial
     * labels such as "/25.0分" match this way.
     */
    private fun waitFor(text: String) = rule.waitUntil(15_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Indexes all clickable nodes in tree order, so each index names a button only for the current
     * screen layout; a new clickable placed earlier on a screen would shift every later index.
     */
    private fun clickable(index: Int) = rule.onAllNodes(hasClickAction())[index].tap()

    /**
     * The back dispatcher is driven on the UI thread, where the activity's navigation runs.
     */
    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    /**
     * Blocks for the first emission of the Room flow, which is a snapshot of the table at call
     * time.
     */
    private fun rows() = runBlocking { AssignmentDB.instance.dao().findAll().first() }

    @Test
    fun typedEssayIsCorrectedReportedAndKeptInTheHistory() {
        clickable(2) // 文本输入
        rule.onNode(hasSetTextAction()).performTextInput("my school is big. i like it it very much.")
        // the grade type from the wheel: 高中 (sent as "high", scored out of 25)
        rule.onNodeWithText("通用").tap()
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(3)
        // Moves on only once two nodes read 高中, which the test takes as the sign that the wheel
        // choice has been applied.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("高中").fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText("提交批改").tap()
        waitFor("我的报告")
        // single() fails if the submission stored no row or more than one, so this test relies on
        // an empty table at the start.
        val row = rows().single()
        rule.onNodeWithText("/25.0分").assertExists()
        // The shown score must equal the stored total printed by toString, so a stored 18.5 must
        // appear as "18.5".
        rule.onNodeWithText(row.correct.totalScore.toString()).assertExists()
        waitFor("修正后的结果:I like it very much.")
        rule.onNodeWithText("复制全文").tap()
        rule.waitUntil(5_000) { StandIn.lastToast() == "复制成功" }
        val clip = rule.activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        // The copied text begins with the essay exactly as typed, followed by the 智能纠错 heading.
        assertTrue(clip.startsWith("my school is big. i like it it very much.\n智能纠错\n"))
        // On the report screen, clickable index 2 is the detail button; on the first screen it was
        // text input.
        clickable(2) // 详细报告
        waitFor("报告详情")
        rule.onNodeWithText(row.correct.majorScore.wordScore.toString()).assertExists()
        back()
        rule.onNodeWithText("修改全文").tap()
        waitFor("我的作文")
        rule.onNodeWithText("my school is big. i like it it very much.").assertExists()
        back()
        waitFor("我的报告")
        // From the report, back lands on the history list rather than on the input screen.
        back()
        waitFor("批改记录")
        // the history: the record reopens its report, and edit mode deletes it
        waitFor(row.score)
        rule.onNodeWithText(row.score).tap()
        waitFor("我的报告")
        back()
        rule.onNodeWithText("编辑").tap()
        // In edit mode, tapping the record selects it, and the delete label counts the selection.
        rule.onNodeWithText(row.score).tap()
        rule.onNodeWithText("删除(1)").tap()
        waitFor("暂无批改记录")
        assertEquals(emptyList<Any>(), rows())
    }

    @Test
    fun blankOrNonEnglishEssayIsRefused() {
        clickable(2)
        rule.onNodeWithText("提交批改").tap()
        rule.waitUntil(5_000) { StandIn.lastToast() == "获取失败：请输入英语作文内容" }
        // Clears Robolectric's recorded toasts, so the second wait must be met by a toast from the
        // second submission.
        ShadowToast.reset()
        // the server answers 102 for an essay without English words
        rule.onNode(hasSetTextAction()).performTextInput("今天天气很好。")
        rule.onNodeWithText("提交批改").tap()
        rule.waitUntil(15_000) { StandIn.lastToast() == "获取失败：请输入英语作文内容" }
        // The refusal leaves the user on the essay screen with the typed text kept, and stores no
        // row.
        rule.onNodeWithText("我的作文").assertExists()
        assertEquals(emptyList<Any>(), rows())
    }

    @Test
    fun signatureSignsTheEssaysEndsAndLengthPastTwentyCharacters() {
        val params = hashMapOf("q" to arrayOf("my school is big and beautiful."))
        AuthV3Util.addAuthParams("key", "secret", params)
        // Expected input for an essay over 20 characters: the first 10 characters, then the
        // length, then the last 10 characters, then the salt and curtime that addAuthParams wrote
        // into params. "my school " and "beautiful." are 10 characters each, and the whole essay
        // is 31.
        val input = "my school " + 31 + "beautiful." + params["salt"]!![0] + params["curtime"]!![0]
        // The sign is the SHA-256 of appKey + input + secret, written as lowercase two-digit hex
        // per byte.
        val sign = MessageDigest.getInstance("SHA-256").digest("key${input}secret".toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(listOf("key", "v3", sign), listOf("appKey", "signType", "sign").map { params[it]!!.single() })
    }

    /** A click as the node's own action (some buttons sit below a long text, out of the small test screen). */
    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)
}
