/*
 * Flattens notifications into the single row list that an expandable RecyclerView adapter
 * displays. Each notification becomes a ParentWrapper row. A wrapper marked as initially expanded
 * is set expanded and followed at once by its child items.
 */
package com.telvanex.user.ui.adapter.expandable;

import com.telvanex.user.data.network.responses.notification.NotificationItemData;

import java.util.ArrayList;
import java.util.List;

public class ExpandableRecyclerAdapterHelper {

    public static List<Object> generateParentChildItemList(ArrayList<NotificationItemData> mainNotificationList) {

        List<Object> parentWrapperList = new ArrayList<>();

        int mainNotificationListLength = mainNotificationList.size();
        for (int i = 0; i < mainNotificationListLength; i++) {

            NotificationItemData notification_item = mainNotificationList.get(i);

            ParentWrapper parentWrapper = new ParentWrapper(notification_item);

            parentWrapperList.add(parentWrapper);

            // For example, two notifications where only the first starts expanded with two
            // children give [wrapper1, child1, child2, wrapper2].
            if (parentWrapper.isInitiallyExpanded()) {
                parentWrapper.setExpanded(true);
                int childItemListLength = parentWrapper.getChildItemList().size();
                for (int j = 0; j < childItemListLength; j++) {

                    parentWrapperList.add(parentWrapper.getChildItemList().get(j));
                }
            }
        }

        return parentWrapperList;
    }
}
