package com.telvanex.user.ui.adapter.expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder for child rows. It adds nothing to RecyclerView.ViewHolder, so subclasses look up
 * their own views.
 */
public class NotificationChildViewHolder extends RecyclerView.ViewHolder {

    /**
     * @param itemView The {@link View} being hosted in this ViewHolder
     */
    public NotificationChildViewHolder(View itemView) {
        super(itemView);
    }
}
