/*
 * Shows a list of drawable resource ids, one row per id: the base quick adapter inflates
 * item_vip_function for each row and calls convert, which sets that id as the background of the
 * row's iv_bg image.
 */
package com.zaltabex.module_user.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.module_user.R;

import java.util.List;

public class VipFunctionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public VipFunctionAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_vip_function, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer s) {
        ImageView ivBg=holder.getView(R.id.iv_bg);
        ivBg.setBackgroundResource(s);
    }
}
