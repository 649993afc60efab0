package com.zaltabex.libbasecoreui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/** A single-row-type adapter: subclasses inflate the row binding and bind one item into it. */
public abstract class BaseSinglesRVAdapter<T, VB extends ViewBinding>
        extends RecyclerView.Adapter<BaseSinglesRVAdapter.BindingHolder<VB>> {
    protected final Context context;
    /** The shown items: a copy of the list given, so subclasses may remove from it. */
    protected List<T> data;

    @SuppressWarnings("unchecked")
    public BaseSinglesRVAdapter(Context context, List<?> list) {
        this.context = context;
        this.data = new ArrayList<>((List<T>) list);
    }

    protected abstract VB getViewBinding(int viewType, LayoutInflater from, ViewGroup parent);

    protected abstract void bindView(VB binding, T item, int position);

    /** Shows list instead of the current items. */
    public void refreshData(List<? extends T> list) {
        data = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public BindingHolder<VB> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(getViewBinding(viewType, LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(BindingHolder<VB> holder, int position) {
        bindView(holder.binding, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class BindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        public final VB binding;

        public BindingHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
