package com.zaltabex.libbasecoreui.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.mvp.BaseActivity;

/** An activity built from a view model and a view binding; initView runs after setContentView. */
public abstract class BaseViewModelActivity2<VM extends ViewModel, VB extends ViewBinding> extends BaseActivity {
    public VM model;
    protected VB binding;

    protected abstract VM createViewModel();

    protected abstract VB createViewBinding();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = createViewModel();
        binding = createViewBinding();
        setContentView(binding.getRoot());
        initView();
    }
}
