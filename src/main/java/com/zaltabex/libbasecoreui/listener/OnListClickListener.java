package com.zaltabex.libbasecoreui.listener;

/** Click on a list item: its position and its data. */
public interface OnListClickListener<T> {
    void itemClick(int position, T entity);
}
