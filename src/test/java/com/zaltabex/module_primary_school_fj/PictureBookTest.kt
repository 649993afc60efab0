package com.zaltabex.module_primary_school_fj

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import com.zaltabex.module_primary_school_fj.ui.picturebook.PictureBookFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PictureBookTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun pictureBookTabShowsTodaysBook() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PictureBookFragment.instance()).commitNow()
        // the first of the stand-in's daily reads on the first day
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("A Bird Sings").assertExists() }.isSuccess }
        compose.onNodeWithText("今日学习绘本:").assertExists()
    }
}
