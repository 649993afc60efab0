/*
 * Generic serializable holder for four values of independent types, printed as a parenthesised
 * tuple.
 */
package com.zaltabex.module_primary_school_fj.data

import java.io.Serializable

data class HomeVideoEntity<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val four: D
) : Serializable {
    override fun toString(): String {
        return "($first, $second, $third,$four)"
    }
}
