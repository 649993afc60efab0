package com.zaltabex.module_user.utils;

/** Price of the goods of the order being paid, reported to the app when the payment succeeds. */
public class GoodsPriceUtil {
    public static double goodsPrice = 0;
}
