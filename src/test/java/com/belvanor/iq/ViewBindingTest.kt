package com.belvanor.iq

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.sy.module_ad_switch_manager.databinding.DialogPopupConfigBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewBindingTest {
    @Test
    fun bindingInflatesItsLayoutWithThePinnedIds() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val binding = DialogPopupConfigBinding.inflate(LayoutInflater.from(context))
        // the first commit's R.java named these values; the generated R keeps them
        assertEquals(0x7f0d05b5, com.sy.module_ad_switch_manager.R.layout.dialog_popup_config)
        assertEquals(0x7f0a0901, binding.tvAd.id)
        assertSame(binding.ivClose, binding.root.findViewById(com.sy.module_ad_switch_manager.R.id.ivClose))
    }
}
