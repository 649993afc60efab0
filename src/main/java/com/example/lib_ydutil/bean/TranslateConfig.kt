/*
 * Holds a source and target language pair; exchange swaps the two in place and logs the new pair.
 */
package com.example.lib_ydutil.bean

import android.util.Log
import java.io.Serializable

public data class TranslateConfig(var from: SupportLang, var to: SupportLang) : Serializable {

    /**
     * 换源和目标语言
     */
    fun exchange() {
        // The old source is kept in form before from is overwritten, so it can become the new
        // target.
        val form = from.copy()
        val target = to.copy()
        from = target
        to = form
        Log.i("交换语言", "exchange: $this")
    }
}
