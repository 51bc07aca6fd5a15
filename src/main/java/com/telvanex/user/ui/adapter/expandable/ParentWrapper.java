/*
 * Pairs one notification with the expanded flag that the adapter toggles, and supplies that
 * notification's child strings as its child rows.
 */
package com.telvanex.user.ui.adapter.expandable;

import com.telvanex.user.data.network.responses.notification.NotificationItemData;

import java.util.List;

/**
 * One notification as a parent row, with its child images and whether its children are shown.
 */
public class ParentWrapper {

    private final NotificationItemData parentItem;
    /**
     * Starts false whatever the item's own flag says; isInitiallyExpanded reports that flag
     * separately.
     */
    private boolean expanded;

    public ParentWrapper(NotificationItemData parentItem) {
        this.parentItem = parentItem;
    }

    public NotificationItemData getParentItem() {
        return parentItem;
    }

    public boolean isInitiallyExpanded() {
        return parentItem.isExpanded();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Read again on each toggle, so collapsing removes as many rows as this list holds at that
     * moment.
     */
    public List<String> getChildItemList() {
        return parentItem.getNotification_id().getChild_image();
    }
}
