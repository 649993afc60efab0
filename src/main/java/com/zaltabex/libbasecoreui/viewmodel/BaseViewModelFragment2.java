/*
 * Base fragment that creates its view model and binding in onCreateView, returns the binding's
 * root as the fragment's view, then calls initView and initData in onViewCreated.
 */
package com.zaltabex.libbasecoreui.viewmodel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.mvp.BaseFragment;

/** A fragment built from a view model and a view binding: initView, then initData. */
public abstract class BaseViewModelFragment2<VM extends ViewModel, VB extends ViewBinding> extends BaseFragment {
    protected VM model;
    protected VB binding;

    protected abstract VM createViewModel();

    protected abstract VB createViewBinding();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on each view creation, so a recreated view also gets a new model and binding;
        // inflater and container are not passed on.
        model = createViewModel();
        binding = createViewBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }
}
