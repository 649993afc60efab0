/*
 * Checks the VoicecompoundTool singleton through its life cycle. init starts a key fetch whose
 * answer builds the synthesizer, and speak reports one progress step per character through the
 * listener on the main looper. pause holds that progress, resume continues it, and release stops
 * any later speak. events records the callbacks in order, and idleFor advances the paused main
 * looper by a set time.
 */
package com.renmeno.voice.util

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizerListener
import com.zaltabex.module_user.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Whether the key server's answer has built the synthesizer (speech is dropped before). */
internal fun VoicecompoundTool.speaks() = synthesizer != null

@RunWith(RobolectricTestRunner::class)
class VoicecompoundToolTest {
    private val events = mutableListOf<String>()
    private val listener = object : SpeechSynthesizerListener {
        override fun onSynthesizeStart(id: String?) { events += "synthesize" }
        override fun onSynthesizeDataArrived(id: String?, data: ByteArray?, progress: Int, engineType: Int) {}
        override fun onSynthesizeFinish(id: String?) {}
        override fun onSpeechStart(id: String?) { events += "start" }
        override fun onSpeechProgressChanged(id: String?, progress: Int) { events += "$progress" }
        override fun onSpeechFinish(id: String?) { events += "finish" }
        override fun onError(id: String?, error: SpeechError?) { events += "error" }
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun speaksAfterTheKeyFetchPausesResumesAndReleases() {
        val tool = VoicecompoundTool.getInstance()
        // init starts the key fetch; its answer (on the main thread) builds the synthesizer
        tool.init(ApplicationProvider.getApplicationContext(), listener)
        await("synthesizer") { tool.speaks() }
        // speed 15: 75 ms a character
        tool.speak("hello", 15)
        // At 75 ms a character, 160 ms covers the steps at 75 and 150 ms but not the one at 225
        // ms, which gives two progress events.
        idleFor(160)
        assertEquals(listOf("synthesize", "start", "1", "2"), events)
        tool.pause()
        idleFor(1000)
        // No events arrive while paused, even after a full second.
        assertEquals(4, events.size)
        tool.resume()
        idleFor(1000)
        // On resume the remaining steps 3 to 5 arrive, one for each letter of "hello", followed by
        // finish.
        assertEquals(listOf("synthesize", "start", "1", "2", "3", "4", "5", "finish"), events)
        tool.release()
        tool.speak("again")
        idleFor(1000)
        // After release, speak adds nothing to the recorded events.
        assertEquals(8, events.size)
    }
}
