/*
 * Shows the help-centre home page: a top bar, then one tappable card for each entry of
 * HelpCenterItem.data. A tap on a card opens HelpDetailActivity with that entry's title.
 * HelpTopBar is also used by the other help and refund pages, and it finishes whichever activity
 * is passed to it. The page holds no state of its own and reads the list again each time the
 * content composes.
 */
package com.zaltabex.module_user.ui.helpcenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zaltabex.module_user.ui.theme.ModuleDevTheme

/** Help-centre home: the four help categories; a tap opens the category's questions. */
class HelpCenterActivity : ComponentActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras, so the page needs nothing from its caller.
            context.startActivity(Intent(context, HelpCenterActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ModuleDevTheme {
                Surface(modifier = Modifier.statusBarsPadding().fillMaxSize()) {
                    Column {
                        // The back arrow in this bar finishes this activity.
                        HelpTopBar("帮助中心", this@HelpCenterActivity)
                        // The title is both the card heading and the only value handed to the
                        // detail page, so renaming an entry changes what that page receives. The
                        // modifier order matters: the first padding is an outer margin, the
                        // rounded background and the tap area cover the same box, and the last
                        // padding insets the content inside that box.
                        HelpCenterItem.data.forEach { item ->
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp, vertical = 6.dp)
                                    .fillMaxWidth()
                                    .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(8.dp))
                                    .clickable { HelpDetailActivity.start(this@HelpCenterActivity, item.title) }
                                    .padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Coil loads the icon asynchronously from item.icon. The icon is
                                // decorative, so it has no content description.
                                AsyncImage(model = item.icon, contentDescription = null, modifier = Modifier.size(36.dp))
                                Spacer(Modifier.width(12.dp))
                                Column {
                                    Text(item.title, fontSize = 16.sp)
                                    // The description is drawn in a muted scheme colour under the
                                    // heading.
                                    Text(item.desc, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSecondaryContainer)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Back arrow and centred title of the help and refund pages. */
@Composable
internal fun HelpTopBar(title: String, activity: Activity) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arrow is plain clickable text. It finishes the given activity rather than navigating
        // inside Compose.
        Text("〈", fontSize = 18.sp, modifier = Modifier.clickable { activity.finish() })
        // The weighted title fills the rest of the row. Its end padding roughly matches the
        // arrow's width, which keeps the text near the centre of the whole row.
        Text(title, fontSize = 18.sp, modifier = Modifier.weight(1f).padding(end = 18.dp), textAlign = androidx.compose.ui.text.style.TextAlign.Center)
    }
}
