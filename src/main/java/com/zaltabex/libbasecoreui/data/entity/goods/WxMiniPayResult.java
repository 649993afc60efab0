package com.zaltabex.libbasecoreui.data.entity.goods;

/** The extMsg JSON the WeChat mini-program payment returns; code 200 is a paid order. */
public class WxMiniPayResult {
    private int code;

    public int getCode() {
        return code;
    }
}
