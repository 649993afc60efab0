/*
 * Lists purchasable plans from GoodsEntity items, one row each, showing name, price, an optional
 * badge and a per-day price derived from the plan type. One row at a time is highlighted.
 * currentPosition holds its index, and onBindViewHolder styles each row by comparing against it. A
 * tap moves the highlight through setCurrentPosition, which redraws all rows, and then forwards
 * the row index and entity to the listener set by setOnItemClick. refreshData replaces the list
 * and redraws.
 */
package com.zaltabex.module_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_user.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Index of the highlighted row; 0 means the first plan looks selected before any tap.
     */
    private int currentPosition = 0;

    private List<GoodsEntity> goodsEntityList;

    private StrikethroughSpan strikethroughSpan;

    private SpannableString spannableString;

    /**
     * Stores the list reference as given; getItemCount reads it directly, so it must not be null.
     */
    public VipPriceAdapter(Context mContext, List<GoodsEntity> goodsEntityList) {
        this.mContext = mContext;
        this.goodsEntityList = goodsEntityList;
        strikethroughSpan = new StrikethroughSpan();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBg;
        public TextView tvVipName ;
        public TextView tvFirstPrice;
        public TextView tvFirstPrice1;
        public TextView tvOriginPrice;
        public TextView  ivLimit;
        public TextView tvTip;


        public ViewHolder(View itemView) {
            super(itemView);
            ivBg = (ImageView) itemView.findViewById(R.id.ivBg);
            tvVipName = (TextView) itemView.findViewById(R.id.tvVipName);
            tvFirstPrice = (TextView) itemView.findViewById(R.id.tvFirstPrice);
            tvFirstPrice1 = (TextView) itemView.findViewById(R.id.tvFirstPrice1);
            tvOriginPrice = (TextView) itemView.findViewById(R.id.tvOriginPrice);
            ivLimit = (TextView) itemView.findViewById(R.id.iv_limit);
            tvTip = (TextView) itemView.findViewById(R.id.tvTip);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_price_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final int position = i;
        GoodsEntity goodsEntity = goodsEntityList.get(i);
        String vip_name = goodsEntity.getGoods_name();
        viewHolder.tvVipName.setText(vip_name);
        // Marks the name view selected, which a TextView needs for marquee scrolling when its
        // ellipsize mode is marquee.
        viewHolder.tvVipName.setSelected(true);
        // number of days covered by the vip type
        double month = 0.0;
        // Unmatched types leave month at 0, and the per-day text falls back to the fixed "0.01".
        switch (goodsEntity.getVip_type()) {
            case 6:
            case 101:
                month = 7.0;
                break;
            case 5:
            case 102:
                month = 30.0;
                break;
            case 4:
                month = 120.0;
                break;
            case 3:
                month = 180.0;
                break;
            case 2:
                month = 365.0;
                break;
        }
        String originPrice = "0.01";
        // The per-day price is goods price over days, formatted by calculate: price 20 at type 6
        // gives 20 / 7 = 2.857, shown as 2.86; price 30 at type 5 gives 1.00.
        if(month != 0.0){
            originPrice = calculate(goodsEntity.getGoods_price() / month);
        }
        // Shown as the price value's plain string form, with no rounding or formatting.
        viewHolder.tvFirstPrice.setText("" + goodsEntity.getGoods_price());
        viewHolder.tvOriginPrice.setText("每天" + originPrice + "元");

        int vip_color = Color.parseColor("#FFFFFF"),vip_type_color = Color.parseColor("#358DFF");
        int font_color = Color.parseColor("#000000");

        int ai_price = Color.parseColor("#BCBCBC");
        int original_price = Color.parseColor("#BCBCBC");
        // A null or empty badge hides the badge view with INVISIBLE, so it keeps its space and
        // rows stay aligned; the else branch also resets recycled holders that last showed a
        // badge.
        if(!TextUtils.isEmpty(goodsEntity.getGoods_badge())) {
            viewHolder.ivLimit.setVisibility(View.VISIBLE);
            viewHolder.ivLimit.setText(goodsEntity.getGoods_badge());
        }
        else {
            viewHolder.ivLimit.setVisibility(View.INVISIBLE);
        }
        // Selected row gets a white name, black prices and the user_img_permanentmember2
        // background; other rows get a black name, grey prices and user_img_monthlymembership.
        // Each branch sets every view, so a recycled holder keeps no styling from its previous
        // row.
        if(currentPosition == position){
            viewHolder.tvVipName.setTextColor(vip_color);
            viewHolder.tvFirstPrice.setTextColor(font_color);
            viewHolder.tvFirstPrice1.setTextColor(font_color);
            viewHolder.tvOriginPrice.setTextColor(font_color);
            viewHolder.ivBg.setImageResource(R.mipmap.user_img_permanentmember2);
        }else{
            viewHolder.tvVipName.setTextColor(font_color);
            viewHolder.tvFirstPrice.setTextColor(ai_price);
            viewHolder.tvFirstPrice1.setTextColor(ai_price);
            viewHolder.tvOriginPrice.setTextColor(original_price);
            viewHolder.ivBg.setImageResource(R.mipmap.user_img_monthlymembership);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time; setCurrentPosition triggers a full redraw, then
                // the listener gets that position together with the entity captured when this row
                // was bound.
                setCurrentPosition(viewHolder.getAbsoluteAdapterPosition());
                if (null != onItemClick){
                    onItemClick.itemClick(viewHolder.getAbsoluteAdapterPosition(), goodsEntity);
                }
            }
        });
    }

    /**
     * Formats to exactly two decimals with half-up rounding: 0.125 becomes 0.13, where
     * DecimalFormat's default half-even mode would give 0.12. Separators follow the default
     * locale.
     */
    private String calculate(double price){
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(price);
    }

    /**
     * notifyDataSetChanged rebinds every row, which repaints both the old and the new highlighted
     * row.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    /**
     * Leaves currentPosition unchanged, so the highlight stays on the same index in the new list.
     */
    public void refreshData(List<GoodsEntity> goodsEntityList){
        this.goodsEntityList = goodsEntityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsEntityList.size();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Optional; while null, a tap only moves the highlight.
     */
    private OnListClickListener<GoodsEntity> onItemClick;

    public void setOnItemClick(OnListClickListener<GoodsEntity> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
