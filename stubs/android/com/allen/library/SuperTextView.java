/* Stand-in for com.github.lygttpod:SuperTextView (JitPack only, not served here): a row with a left text and a left
 * icon, as the adapters set them. */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SuperTextView extends TextView {
    public SuperTextView(Context context) { this(context, null); }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablePadding((int) (12 * context.getResources().getDisplayMetrics().density));
    }

    public SuperTextView setLeftString(CharSequence text) {
        setText(text);
        return this;
    }

    public String getLeftString() { return getText().toString(); }

    public SuperTextView setLeftIcon(int resId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }
}
