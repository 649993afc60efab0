/*
 * Shows the fixed list of Mine-tab tools returned by MineToolDataKt.getGetMineToolList, setting
 * one label and one icon per row on stvAdapter. A tap forwards the row's position and entity to
 * the registered OnListClickListener, and does nothing when no listener is set.
 */
package com.zaltabex.module_primary_school_fj.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zaltabex.libbasecoreui.adapter.BaseSinglesRVAdapter;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_primary_school_fj.databinding.AdapterReadMineToolBinding;
import com.zaltabex.module_primary_school_fj.mine.data.MineToolDataKt;
import com.zaltabex.module_primary_school_fj.mine.data.MineToolEntity;

/**
 * The Mine tab's tool list (MineToolData): label and icon per row; a tap reports the row to the listener.
 */
public class FurnishMineToolAdapter extends BaseSinglesRVAdapter<MineToolEntity, AdapterReadMineToolBinding> {
    private OnListClickListener<MineToolEntity> onListClickListener;

    public FurnishMineToolAdapter(Context context) {
        // The tool list is supplied once, at construction.
        super(context, MineToolDataKt.getGetMineToolList());
    }

    /**
     * The listener may be set before or after rows are bound, because bindView reads the field
     * only when a tap happens.
     */
    public void setOnListClickListener(OnListClickListener<MineToolEntity> listener) {
        this.onListClickListener = listener;
    }

    @Override
    public AdapterReadMineToolBinding getViewBinding(int viewType, LayoutInflater from, ViewGroup parent) {
        return AdapterReadMineToolBinding.inflate(from, parent, false);
    }

    @Override
    public void bindView(AdapterReadMineToolBinding binding, MineToolEntity entity, int position) {
        binding.stvAdapter.setLeftString(entity.getToolText());
        binding.stvAdapter.setLeftIcon(entity.getImageId());
        binding.stvAdapter.setOnClickListener(view -> {
            // The null check lets the adapter be used without a listener.
            if (onListClickListener != null) {
                onListClickListener.itemClick(position, entity);
            }
        });
    }
}
