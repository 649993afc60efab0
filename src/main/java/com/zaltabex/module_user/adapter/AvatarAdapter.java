/*
 * Shows a list of image URLs in a RecyclerView and reports the URL of a tapped row to an optional
 * callback. The constructor copies the URLs, onCreateViewHolder inflates module_user_item_avatar,
 * and onBindViewHolder loads the row's URL through ImageLoadManager into the holder's ivAvatar
 * view and installs the click handler.
 */
package com.zaltabex.module_user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.libbasecoreui.utils.ImageLoadManager;
import com.zaltabex.module_user.R;

import java.util.ArrayList;
import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.ViewHolder> {

    /**
     * Own copy, filled once in the constructor; later changes to the caller's list never reach the
     * adapter.
     */
    private final List<String> imgUrlList = new ArrayList<>();

    /**
     * May be null, in which case taps do nothing.
     */
    private final OnBaseClick<String> picklistener;

    public AvatarAdapter(List<String> imgUrlList, OnBaseClick<String> picklistener) {
        this.imgUrlList.addAll(imgUrlList);
        this.picklistener = picklistener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_user_item_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageLoadManager.loadForImageView(holder.avatar, imgUrlList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(picklistener!=null){
                    // The position is read when the tap happens, not captured at bind time, so it
                    // follows the row if items shift.
                    picklistener.onClick(imgUrlList.get(holder.getAbsoluteAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgUrlList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final ImageView avatar;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivAvatar);
        }
    }
}
