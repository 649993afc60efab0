package com.zaltabex.libbasecoreui.data.entity.goods;

import java.util.ArrayList;
import java.util.List;

/** The data of a goods-list response. */
public class GoodsData {
    private List<GoodsEntity> list = new ArrayList<>();

    public List<GoodsEntity> getList() {
        return list;
    }
}
