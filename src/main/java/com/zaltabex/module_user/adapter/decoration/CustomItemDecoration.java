/*
 * Sets horizontal gaps around RecyclerView items: firstLeftMargin before the first item and after
 * the last, horizontalWidth before every other item, and an optional top gap. Offsets are cast to
 * int, which truncates fractional pixels.
 */
package com.zaltabex.module_user.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * item间距
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    //水平边距
    private float horizontalWidth;
    //首个item左间距
    private float firstLeftMargin;
    //item顶部间距
    private float topMargin = -1;

    /**
     * Uses 17dp, converted to pixels, as the outer margin; topMargin stays -1.
     */
    public CustomItemDecoration(Context context, float horizontalWidth) {
        this.horizontalWidth = horizontalWidth;
        this.firstLeftMargin = ConvertUtils.dp2px(17);
    }

    public CustomItemDecoration(Context context, float horizontalWidth, float firstLeftMargin) {
        this.horizontalWidth = horizontalWidth;
        this.firstLeftMargin = firstLeftMargin;
    }

    public CustomItemDecoration(Context context, float horizontalWidth, float firstLeftMargin, float topMargin) {
        this.horizontalWidth = horizontalWidth;
        this.firstLeftMargin = firstLeftMargin;
        this.topMargin = topMargin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        //当前item的位置
        int position = parent.getChildAdapterPosition(view);

        //只处理第一个和最后一个间距，其他的和水平间距一样大
        if (position == 0) {
            // With three items, width 10 and first margin 40: item 0 gets left 40 and right 0;
            // item 1 gets left 10 and right 0; item 2 gets left 10 and right 40. A single item
            // gets 40 on both sides.
            outRect.left = (int) firstLeftMargin;
        } else {
            outRect.left = (int) horizontalWidth;
        }
        // The -1 default, or any negative value, leaves top at the zero set by the super call.
        if (topMargin >= 0) {
            outRect.top = (int) topMargin;
        }

        //最后一个item右侧间距和左侧一样
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = (int) firstLeftMargin;
        } else {
            outRect.right = 0;
        }
    }
}
