/*
 * Shows a help-center detail screen in Compose for a title passed in through the launching Intent.
 * The static start method stores the title as an extra. onCreate reads it back, builds a
 * HelpCenterViewModel from it, and collects help-center data, refund data and subscription state
 * into Compose state. For the membership title it also refreshes goods and refund results on each
 * resume. It derives a refunding flag and a subscription flag and passes them, with the data, to
 * HelpDetailSurfaceContent.
 */
package com.zaltabex.module_user.ui.helpcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.zaltabex.module_user.R
import com.zaltabex.module_user.network.model.helpcenter.HelpCenterData
import com.zaltabex.module_user.network.repository.RefundRepository
import com.zaltabex.module_user.ui.theme.ModuleDevTheme

class HelpDetailActivity : ComponentActivity() {

    companion object {
        private const val TAG = "HelpDetailActivity"

        @JvmStatic
        fun start(context: Context, title: String) {
            // The title travels as a String extra keyed by TAG, the same key onCreate reads, so
            // changing the key on only one side loses the title.
            val starter = Intent(context, HelpDetailActivity::class.java)
                .putExtra(TAG, title)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // A missing extra becomes an empty string, so the view model is still built and the
            // membership branch below is skipped.
            val title = intent.getStringExtra(TAG) ?: ""
            // The factory lambda runs only when no HelpCenterViewModel exists yet in this
            // activity's store, so getType sees the title from the first creation.
            val viewModel: HelpCenterViewModel = viewModel {
                HelpCenterViewModel(getType(title))
            }
            //退款
            val refundState = viewModel.refundData.collectAsState()
            // rememberSaveable keeps this flag across configuration changes. It starts false until
            // a resume or a refund update sets it.
            val isRefunding = rememberSaveable {
                mutableStateOf(false)
            }
            //退款
            LifecycleResumeEffect(Unit) {
                if (title == "会员问题") {
                    viewModel.initGoods(this@HelpDetailActivity)
                    viewModel.getRefundResult()
                    isRefunding.value = RefundRepository.isConsumption()
                }
                onPauseOrDispose {
                }
            }
            // Each new refundData value relaunches this effect, so the flag is reread after refund
            // results arrive.
            LaunchedEffect(key1 = refundState.value, block = {
                isRefunding.value = RefundRepository.isConsumption()
            })
            val helpCenterData by viewModel.helpCenterData.collectAsState()
            //订阅信息
            val subscriptionState = viewModel.subscriptionState.observeAsState()
            // The flag is true when any subscription entry has vip_type above 100. For example,
            // entries with types 1 and 101 give true, while a null or empty list gives false.
            val isSubscription = rememberUpdatedState(
                subscriptionState.value?.any { it.vip_type > 100 } ?: false
            )

            ModuleDevTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    HelpDetailSurfaceContent(title, this@HelpDetailActivity, helpCenterData, isSubscription, isRefunding)
                }
            }
        }
    }

    /**
     * 帮助中心列表项组件
     * @param modifier 修饰符
     */
    @Composable
    fun HelpCenterItem(modifier: Modifier, helpCenterItem: HelpCenterData, showSpotColor: Boolean = false) {
        // Padding before background leaves a 16dp outer margin outside the rounded tinted box, and
        // the later padding spaces the content inside it.
        Row(

            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.tertiary,
                    RoundedCornerShape(8.dp)
                )
                .padding(
                    start = 15.dp,
                    top = 20.dp,
                    end = 12.dp,
                    bottom = 20.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(15.dp))
            Text(helpCenterItem.question, fontSize = 15.sp)
            // The weighted spacer takes the leftover width, pushing the arrow and the dot to the
            // end of the row.
            Spacer(Modifier.weight(1f))
            AsyncImage(
                model = R.mipmap.module_user_icon_more,
                modifier = Modifier
                    .size(16.dp),
                contentScale = ContentScale.FillBounds,
                contentDescription = null
            )
            // The optional 4dp red dot sits after the arrow. RoundedCornerShape(50) means 50
            // percent corners, which turns the square into a circle.
            if (showSpotColor) {
                Spacer(
                    Modifier
                        .size(4.dp)
                        .background(Color.Red, RoundedCornerShape(50))
                )
            }
        }

    }
}
