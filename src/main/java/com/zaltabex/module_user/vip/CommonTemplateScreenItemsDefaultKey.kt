package com.zaltabex.module_user.vip

/**
 * A key function that always returns null, so items get no explicit key.
 */
object CommonTemplateScreenItemsDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? { return null }
}
