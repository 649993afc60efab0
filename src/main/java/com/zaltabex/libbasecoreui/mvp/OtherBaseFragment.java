/*
 * Base fragment whose subclasses supply a layout id and an initView step: onCreateView inflates
 * the layout and keeps it for getContentView, then onViewCreated calls initView with the saved
 * state once the view exists.
 */
package com.zaltabex.libbasecoreui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A fragment whose view is inflated from getContentViewId(); initView runs once it exists. */
public abstract class OtherBaseFragment extends BaseFragment {
    private View contentView;

    public abstract int getContentViewId();

    public abstract void initView(Bundle savedBundle);

    /**
     * null until onCreateView has run.
     */
    public View getContentView() {
        return contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        contentView = inflater.inflate(getContentViewId(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }
}
