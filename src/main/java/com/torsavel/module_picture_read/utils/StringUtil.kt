package com.torsavel.module_picture_read.utils

import kotlin.random.Random

object StringUtil {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    /** A random string of letters and digits, e.g. the nonce of each picture-book request. */
    @JvmStatic
    fun getRandomString(length: Int): String =
        (1..length).map { CHARS[Random.nextInt(CHARS.length)] }.joinToString("")
}
