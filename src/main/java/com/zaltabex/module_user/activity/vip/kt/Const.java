/*
 * Exposes one public static int, 1009, which any code can read or reassign.
 */
package com.zaltabex.module_user.activity.vip.kt;

public class Const {
    public static int JUMP_TO_HOME_PAGE_2 = 1009;
}
