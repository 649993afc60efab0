/* Stand-in for com.github.lygttpod:SuperTextView's shape.ShapeConstraintLayout (JitPack only, not served here): the
 * layouts use it as a plain ConstraintLayout. */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShapeConstraintLayout extends ConstraintLayout {
    public ShapeConstraintLayout(Context context) { super(context); }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
