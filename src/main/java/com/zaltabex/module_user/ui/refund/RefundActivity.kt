/*
 * Hosts the refund screen as a Compose activity: it turns the view model's flows into Compose
 * state and hands them, with itself, to refundContent, which draws the form.
 */
package com.zaltabex.module_user.ui.refund

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.module_user.ui.theme.ModuleDevTheme

class RefundActivity:BaseActivity() {

    companion object{
        @JvmStatic
        fun start(context: Context){
            // The intent carries no extras, so the screen gets no input this way.
            val intent = Intent(context,RefundActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Activity-scoped view model kept across configuration changes; internal so the screen's
     * composables can call its setters.
     */
    internal val viewModel by viewModels<RefundViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val feedImgData = viewModel.feedImgData.collectAsState()
            val questionDetail = viewModel.questionDetail.collectAsState()
            val canCommit = viewModel.canCommit.collectAsState()

            // Unlike the three above, this flow is collected with an explicit initial null, which
            // is its value until the first emission.
            val isLoading = viewModel.isLoading.collectAsState(initial = null)
            // Keyed on the value, so observeLoading runs again each time the loading value
            // changes.
            LaunchedEffect(isLoading.value) {
                observeLoading(isLoading)
            }

            ModuleDevTheme {
                Surface(modifier = Modifier.statusBarsPadding().fillMaxSize()) {
                    refundContent(
                        this@RefundActivity,
                        questionDetail,
                        feedImgData,
                        canCommit
                    )
                }
            }
        }
    }
}
