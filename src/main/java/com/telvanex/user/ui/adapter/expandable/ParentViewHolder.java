package com.telvanex.user.ui.adapter.expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a parent row; keeps whether its children are shown.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder {

    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Called when a tap opens (expanded true) or closes the row's children. */
    public void onExpansionToggled(boolean expanded) {
    }
}
