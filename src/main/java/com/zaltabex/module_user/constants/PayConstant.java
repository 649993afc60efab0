/*
 * Two mutable statics shared process-wide: int pay starting at 1 and flag goPay starting false.
 */
package com.zaltabex.module_user.constants;

public class PayConstant {
    public static int pay = 1;
    public static boolean goPay = false;
}
