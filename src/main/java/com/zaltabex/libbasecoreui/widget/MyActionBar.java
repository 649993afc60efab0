package com.zaltabex.libbasecoreui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;

/**
 * A title bar: a back icon on the left, a text (shown once it has a click) and an icon on the
 * right. Each click listener receives the id of the view clicked.
 */
public class MyActionBar extends FrameLayout {
    private final ImageView leftIcon;
    private final TextView rightText;
    private final ImageView rightIcon;

    public MyActionBar(Context context) {
        this(context, null);
    }

    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_my_action_bar, this);
        leftIcon = findViewById(R.id.ivActionBarLeft);
        rightText = findViewById(R.id.tvActionBarRight);
        rightIcon = findViewById(R.id.ivActionBarRight);
    }

    public void setLeftIconClick(OnBaseClick<Integer> click) {
        leftIcon.setOnClickListener(v -> click.onClick(v.getId()));
    }

    public void setRightTextClick(OnBaseClick<Integer> click) {
        rightText.setVisibility(VISIBLE);
        rightText.setOnClickListener(v -> click.onClick(v.getId()));
    }

    public void setRightIconClick(OnBaseClick<Integer> click) {
        rightIcon.setOnClickListener(v -> click.onClick(v.getId()));
    }
}
