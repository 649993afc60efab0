/*
 * Shows a full-screen WebView for a fixed remote reading page, with JavaScript and DOM storage
 * enabled and the cache bypassed. After each page finishes loading, the client logs a cleanup
 * script and then runs it in the page. The script waits five seconds and then removes every
 * element with the class alterBox.
 */
package com.zaltabex.module_primary_school_fj.ui

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.blankj.utilcode.util.LogUtils
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

@Composable
fun WebScreen() {
    val state = rememberWebViewState(
        url = "http://www.91118.com/activity/englishreadingv2/?code=YOUR_AUTH_CODE&state=state#/bookList?userid"
    )

    WebView(
        modifier = Modifier.fillMaxSize(),
        state = state,
        onCreated = { it.settings.run {
            javaScriptEnabled = true
            allowFileAccess = false
            loadsImagesAutomatically = true
            // LOAD_NO_CACHE sends every load to the network instead of reusing cached responses.
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(true)
            domStorageEnabled = true
            databaseEnabled = true
            setSupportMultipleWindows(true)
        } },
        client = remember {
            object : AccompanistWebViewClient(){
                // Removes the page's "alterBox" popups five seconds after loading.
                override fun onPageFinished(view: WebView, url: String?) {
                    // Logs the exact script text that is injected below.
                    LogUtils.d(
                        """javascript: 
    setTimeout(()=>{
       let obj = document.getElementsByClassName("alterBox");
       for(let i=0;i<obj.length;i++){
             obj[i].remove();
         }
      }, 5000)"""
                    )
                    // A javascript: URL runs the code in the loaded page instead of navigating
                    // away, and each finished page load schedules its own five-second removal.
                    view?.loadUrl(
                        """javascript: 
    setTimeout(()=>{
       let obj = document.getElementsByClassName("alterBox");
       for(let i=0;i<obj.length;i++){
             obj[i].remove();
         }
      }, 5000)"""
                    )
                    // Calling super keeps the base client's page-finished handling for the
                    // Accompanist web view state.
                    super.onPageFinished(view, url)
                }
            }
        }
    )
}
