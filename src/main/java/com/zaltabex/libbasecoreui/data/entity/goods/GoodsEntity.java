package com.zaltabex.libbasecoreui.data.entity.goods;

/** A VIP product as the goods list returns it. vip_type above 100 is a renewing subscription. */
public class GoodsEntity {
    private int id;
    private int vip_type;
    private String goods_name;
    private String goods_desc;
    private String goods_badge;
    private double goods_price;
    private double original_price;
    private double renew_price;
    /** Length of the membership in months. */
    private int goods_duration;

    public int getId() {
        return id;
    }

    public int getVip_type() {
        return vip_type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_badge() {
        return goods_badge;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public double getRenew_price() {
        return renew_price;
    }

    public int getGoods_duration() {
        return goods_duration;
    }
}
