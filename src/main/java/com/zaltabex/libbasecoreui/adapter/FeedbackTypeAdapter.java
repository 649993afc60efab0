/*
 * Shows feedback types in a RecyclerView, one row per (name, id) pair. Rows are built in code as
 * full-width TextViews. Binding sets the name and a click listener that looks up the id at the
 * row's current position and passes it to the listener, if one is set. resetData replaces the
 * copied pairs and redraws every row.
 */
package com.zaltabex.libbasecoreui.adapter;

import android.util.Pair;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The feedback types (name, id) as a list of tappable rows; a tap reports the type's id. */
public class FeedbackTypeAdapter extends RecyclerView.Adapter<FeedbackTypeAdapter.Holder> {
    public interface OnItemListener {
        void onItemClick(int typeId);
    }

    /**
     * Holds a copy of the pairs given, so later changes to the caller's list show only through
     * resetData.
     */
    private final List<Pair<String, Integer>> list = new ArrayList<>();
    private OnItemListener itemListener;

    public FeedbackTypeAdapter(List<Pair<String, Integer>> list) {
        this.list.addAll(list);
    }

    public void resetData(List<Pair<String, Integer>> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    public void setItemListener(OnItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 16 dp to pixels for the current density, for example 32 px at density 2.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(list.get(position).first);
        holder.name.setOnClickListener(v -> {
            // The position is read at click time because the row may have moved since binding.
            // NO_POSITION during a pending update makes the click do nothing.
            int pos = holder.getBindingAdapterPosition();
            if (itemListener != null && pos != RecyclerView.NO_POSITION) itemListener.onItemClick(list.get(pos).second);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
