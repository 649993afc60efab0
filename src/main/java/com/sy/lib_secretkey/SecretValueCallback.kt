/*
 * Wraps a string callback so it can be invoked as a suspend function.
 */
package com.sy.lib_secretkey

internal class SecretValueCallback(
    private val resultCallBack: (String) -> Unit
) {
    suspend operator fun invoke(value: String) {
        resultCallBack.invoke(value)
    }
}
