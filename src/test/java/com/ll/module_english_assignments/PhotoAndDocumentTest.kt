package com.ll.module_english_assignments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ll.module_english_assignments.dialog.translation.DocTranslationDialog
import com.ll.module_english_assignments.room.AssignmentDB
import com.ll.module_english_assignments.room.trans.TransDoc
import com.ll.module_english_assignments.ui.history.TransHistoryActivity
import com.zaltabex.libbasecoreui.utils.BaseConfigFileProvider
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.zaltabex.module_user.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import android.os.Environment
import org.robolectric.annotation.GraphicsMode
import androidx.camera.lifecycle.ProcessCameraProvider
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

/** A photographed essay read by the OCR, and document translation with its history, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class PhotoAndDocumentTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    private fun waitFor(text: String) = rule.waitUntil(15_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Advances the clock a frame at a time until [text] shows (and at least 40 frames). */
    private fun frames(text: String) {
        for (i in 0 until 600) {
            rule.mainClock.advanceTimeByFrame()
            if (i > 40 && rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()) return
            Thread.sleep(10)
        }
        throw AssertionError("no $text")
    }

    /** Answers the picker the activity started last with [uri]. */
    private fun pick(activity: Activity, uri: Uri) {
        val shadow = shadowOf(activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun importedPhotoIsRotatedCroppedAndReadIntoTheEssay() {
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = File(app.cacheDir, "essay.png")
        Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.WHITE) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        val scenario = ActivityScenario.launch(AssistantMainActivity::class.java)
        rule.onAllNodes(hasClickAction())[1].tap() // 拍照批改
        rule.onNodeWithText("导入").tap()
        // frame by frame: the photo screens draw state they set while drawing
        rule.mainClock.autoAdvance = false
        scenario.onActivity { pick(it, Uri.fromFile(photo)) }
        frames("旋转")
        rule.onNodeWithText("旋转").tap()
        frames("确定")
        rule.onNodeWithText("确定").tap()
        frames("我的作文")
        val text = rule.onNode(hasSetTextAction()).fetchSemanticsNode().config[SemanticsProperties.EditableText].text
        assertTrue(text, text.matches(Regex("([A-Z][a-z ]+\\. \\n)+")))
    }

    @Test
    fun photoTakenWithTheCameraIsCroppedAndReadIntoTheEssay() {
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        ActivityScenario.launch(AssistantMainActivity::class.java)
        rule.onAllNodes(hasClickAction())[1].tap() // 拍照批改
        // the stand-in camera (stubs/android/standin/camera) comes up, then the screen binds the preview and capture to it
        ProcessCameraProvider.getInstance(app).get(15, TimeUnit.SECONDS)
        rule.waitForIdle()
        rule.onAllNodes(hasClickAction())[2].tap() // the shutter, after the back arrow and 导入
        rule.mainClock.autoAdvance = false
        frames("确定")
        frames("确定") // the crop frame is set once the picture is laid out, some frames after the buttons show
        rule.onNodeWithText("确定").tap()
        frames("我的作文")
        // the OCR read the cropped picture: its lines, one text line per region
        val text = rule.onNode(hasSetTextAction()).fetchSemanticsNode().config[SemanticsProperties.EditableText].text
        assertTrue(text, text.matches(Regex("(([A-Z][a-z ]+\\. )+\\n)+")))
    }

    @Test
    fun documentIsTranslatedSharedThenListedAndDeletedInTheHistory() {
        // public folders under external storage, as on a device (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val source = File(app.getExternalFilesDir(null), "report.docx").apply { writeText("报告") }
        // the switch answer the app fetches at its start: three free uses per feature
        var switches = false
        SwitchKeyUtils.getSwitchKey(System.currentTimeMillis(), "n".repeat(32), AppConfigInfo.APPLICATION_ID, AppConfigInfo.CHANNEL,
            object : BaseCallBackListener<String> {
                override fun onHandlerStart() {}
                override fun onSuccess(data: String?) { switches = true }
                override fun onFailed(error: String?) = throw AssertionError(error)
            })
        await("switch answer") { switches }
        val scenario = ActivityScenario.launch(AssistantMainActivity::class.java)
        scenario.onActivity { it.setContent { DocTranslationDialog() } }
        // an empty document, which the server refuses: the failure shows (no polling on and on)
        val empty = File(app.getExternalFilesDir(null), "empty.docx").apply { writeText("") }
        rule.onNodeWithText("上传本地文档").tap()
        val emptyUri = BaseConfigFileProvider.getUriForFile(app, app.packageName + ".fileProvider", empty)
        shadowOf(app.contentResolver).registerInputStream(emptyUri, empty.inputStream())
        scenario.onActivity { pick(it, emptyUri) }
        waitFor("翻译失败")
        rule.onNodeWithText("好的").tap()
        rule.onNodeWithText("上传本地文档").tap()
        val uri = BaseConfigFileProvider.getUriForFile(app, app.packageName + ".fileProvider", source)
        // the provider's own stream needs java.io opened to Robolectric: the same bytes, handed straight
        shadowOf(app.contentResolver).registerInputStream(uri, source.inputStream())
        scenario.onActivity { pick(it, uri) }
        waitFor("文档导出成功")
        val doc = runBlocking { AssignmentDB.instance.transDao().findAll().first() }.single()
        assertTrue(doc.zhToEn && doc.fileName.startsWith("report_中译英结果_") && doc.fileName.endsWith(".docx"))
        ZipFile(doc.filePath).use { assertTrue(it.getEntry("word/document.xml") != null) }
        rule.onNodeWithText("分享").tap()
        scenario.onActivity { assertEquals(Intent.ACTION_CHOOSER, shadowOf(it).nextStartedActivity.action) }
        rule.onNodeWithText("查看全部").tap()
        scenario.onActivity { assertEquals(TransHistoryActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className) }
        scenario.close()
        // the history lists it; a long press shows its delete icon
        ActivityScenario.launch(TransHistoryActivity::class.java)
        waitFor(doc.fileName)
        rule.onNodeWithText(doc.fileName).performTouchInput { longClick() }
        rule.onAllNodes(hasClickAction())[1].tap()
        waitFor("暂无历史文件")
        assertEquals(emptyList<TransDoc>(), runBlocking { AssignmentDB.instance.transDao().findAll().first() })
    }

    /** A click as the node's own action (some buttons sit below a long text, out of the small test screen). */
    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)
}
