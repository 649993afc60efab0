/*
 * Holds every argument of one CommonTemplateScreen call, so the composer can run that screen again
 * on its own when it restarts the scope. Invoking it replays the captured template, goods, four
 * flags, text and callbacks exactly as captured. The first changed word is passed with bit 1 set,
 * which forces the call to run instead of skipping. Both words pass through updateChangedFlags
 * before the call.
 */
package com.zaltabex.module_user.vip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import com.zaltabex.module_user.network.model.template.NetworkTemplate

class CommonTemplateScreenRestart(template: NetworkTemplate, currentGoods: GoodsEntity?, items: List<GoodsEntity>, firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean, fourthFlag: Boolean, text: String, firstAction: Function0<Unit>, secondAction: Function0<Unit>, firstCallback: Function1<GoodsEntity, Unit>, thirdAction: Function0<Unit>, secondCallback: Function1<GoodsEntity, Unit>, thirdCallback: Function1<PrivacyConstantsUtils.ProtocolType, Unit>, fourthAction: Function0<Unit>, changed: Int, changed1: Int) : Function2<Composer, Int, Unit> {
    /**
     * These fields are fixed at construction, so a replay always sees the values from the
     * composition that created this object; newer arguments need a new instance.
     */
    private val template = template; private val currentGoods = currentGoods; private val items = items; private val firstFlag = firstFlag; private val secondFlag = secondFlag; private val thirdFlag = thirdFlag; private val fourthFlag = fourthFlag; private val text = text; private val firstAction = firstAction; private val secondAction = secondAction; private val firstCallback = firstCallback; private val thirdAction = thirdAction; private val secondCallback = secondCallback; private val thirdCallback = thirdCallback; private val fourthAction = fourthAction; private val changed = changed; private val changed1 = changed1
    // Recomposes the screen with the captured arguments
    override fun invoke(composer: Composer, force: Int) { CommonTemplateScreen(template, currentGoods, items, firstFlag, secondFlag, thirdFlag, fourthFlag, text, firstAction, secondAction, firstCallback, thirdAction, secondCallback, thirdCallback, fourthAction, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1)) }
}
