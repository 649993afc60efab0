/*
 * Plain holder for three strings, an H5 URL, an order number and a referer, each with a getter and
 * setter and null until set.
 */
package com.zaltabex.module_user.constants;

public class H5PayInfoEntity {
    private String h5_url, order_no, referer;

    public String getH5_url() {
        return h5_url;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getReferer() {
        return referer;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }
}
