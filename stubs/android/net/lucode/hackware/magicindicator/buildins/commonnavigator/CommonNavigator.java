/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): the usual navigator of a
 * MagicIndicator. It lays out the title views its CommonNavigatorAdapter gives in a horizontal row (scrolling
 * sideways, or sharing the width equally in adjust mode) with the adapter's indicator on top, and tells each title
 * when it is selected or deselected, so the selected tab can look different. Taps on titles do what the adapter's
 * click listeners do. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * This constructor is the only one, so the navigator cannot be declared in a layout file; the
 * library's navigator has the same single constructor.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();

    private int selectedIndex;
    private float lastScrollPosition;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        notifyDataSetChanged();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** true: all titles share the width equally and nothing scrolls; false (default): titles keep their width. */
    public void setAdjustMode(boolean adjustMode) {
        if (this.adjustMode != adjustMode) {
            this.adjustMode = adjustMode;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        notifyDataSetChanged();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        removeAllViews();
        titles.clear();
        indicator = null;
        scrollView = null;

        FrameLayout frame = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (adjustMode) {
            frame.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            frame.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(frame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) {
                continue;
            }
            titles.add(title);
            LinearLayout.LayoutParams lp;
            if (adjustMode) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            titleContainer.addView((View) title, lp);
        }
        IPagerIndicator newIndicator = adapter.getIndicator(getContext());
        if (newIndicator instanceof View) {
            indicator = newIndicator;
            // Above the titles, so title backgrounds don't hide the line; it isn't clickable, so taps reach them.
            frame.addView((View) newIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        if (selectedIndex >= titles.size()) {
            selectedIndex = Math.max(0, titles.size() - 1);
        }
        lastScrollPosition = selectedIndex;
        applySelection();
        if (indicator != null) {
            indicator.onPageSelected(selectedIndex);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        if (indicator != null) {
            // The indicator gets each title's bounds as a Rect shifted by the title row's offset,
            // while the library hands it PositionData objects that also carry each title's content
            // bounds.
            List<Rect> bounds = new ArrayList<>();
            for (int i = 0; i < titleContainer.getChildCount(); i++) {
                View child = titleContainer.getChildAt(i);
                bounds.add(new Rect(child.getLeft() + titleContainer.getLeft(), child.getTop() + titleContainer.getTop(),
                        child.getRight() + titleContainer.getLeft(), child.getBottom() + titleContainer.getTop()));
            }
            indicator.onPositionDataProvide(bounds);
        }
        scrollToSelected(false);
    }

    /**
     * Only the two titles being crossed get onLeave and onEnter here, and the strip scrolls only
     * when a page is selected; the library's navigator also scrolls the strip along with the drag
     * by default.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titles.size();
        if (position < 0 || position >= count) {
            return;
        }
        float scrollPosition = position + positionOffset;
        boolean leftToRight = scrollPosition >= lastScrollPosition;
        lastScrollPosition = scrollPosition;
        if (positionOffset > 0f && position + 1 < count) {
            titles.get(position).onLeave(position, count, positionOffset, leftToRight);
            titles.get(position + 1).onEnter(position + 1, count, positionOffset, leftToRight);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0 || position >= titles.size()) {
            return;
        }
        selectedIndex = position;
        lastScrollPosition = position;
        applySelection();
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private void applySelection() {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == selectedIndex) {
                titles.get(i).onSelected(i, count);
            } else {
                titles.get(i).onDeselected(i, count);
            }
        }
    }

    /** Brings the selected title to the middle of the strip when the titles don't all fit. */
    private void scrollToSelected(boolean smooth) {
        if (scrollView == null || selectedIndex >= titleContainer.getChildCount()) {
            return;
        }
        View selected = titleContainer.getChildAt(selectedIndex);
        int x = selected.getLeft() + selected.getWidth() / 2 - scrollView.getWidth() / 2;
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }
}
