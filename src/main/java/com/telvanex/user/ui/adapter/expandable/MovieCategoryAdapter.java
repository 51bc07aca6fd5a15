/*
 * Adapts notification items to a two-level list where each notification is a parent row and its
 * child items are image strings shown in expandable rows. Parent rows bind title, date and
 * description, and child rows load their image string. setAppList rebuilds the inherited flat row
 * list through ExpandableRecyclerAdapterHelper and then refreshes the whole list.
 */
package com.telvanex.user.ui.adapter.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvanex.user.R;
import com.telvanex.user.data.network.responses.notification.NotificationItemData;
import com.telvanex.user.ui.listener.NotificationListener;
import com.telvanex.user.util.ViewUtilsKt;

import java.util.ArrayList;

public class MovieCategoryAdapter extends NotificationExpandableRecylerViewAdapter<MovieCategoryViewHolder, MoviesViewHolder> {

    private Context mContext;
    private ArrayList<NotificationItemData> parentItemList;
    private LayoutInflater mInflator;
    /**
     * Handed to every parent bind and to each child holder when it is created.
     */
    private NotificationListener notificationListener;

    public MovieCategoryAdapter(Context mContext, ArrayList<NotificationItemData> parentItemList, NotificationListener notificationListener) {
        super(parentItemList);
        this.mContext = mContext;
        this.notificationListener = notificationListener;
        this.parentItemList = parentItemList;
        mInflator = LayoutInflater.from(mContext);
    }

    public void setAppList(ArrayList<NotificationItemData> appList) {
        // The base class's rows are built again from the new list before notifyDataSetChanged().
        this.parentItemList = appList;
        // Clearing first keeps rows from the previous list out of the rebuilt flat list.
        itemList.clear();
        itemList.addAll(ExpandableRecyclerAdapterHelper.generateParentChildItemList(appList));
        notifyDataSetChanged();
        // Logs the new parent count, not the flattened row count.
        ViewUtilsKt.printLog("Size 2", parentItemList.size() + "");
    }

    @Override
    public MovieCategoryViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View movieCategoryView = mInflator.inflate(R.layout.item_notification_parrent, parentViewGroup, false);
        return new MovieCategoryViewHolder(movieCategoryView);
    }

    @Override
    public MoviesViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View movieView = mInflator.inflate(R.layout.item_notification_child, childViewGroup, false);
        return new MoviesViewHolder(movieView, notificationListener);
    }

    @Override
    public void onBindParentViewHolder(MovieCategoryViewHolder movieCategoryViewHolder, int parentPosition, NotificationItemData notification_item) {
        movieCategoryViewHolder.bind(notification_item, mContext, notificationListener);
    }

    @Override
    public void onBindChildViewHolder(MoviesViewHolder moviesViewHolder, int parentPosition, Object childItemList) {
        // Child entries must be Strings, because any other type throws ClassCastException here.
        moviesViewHolder.bind((String) childItemList, mContext);
    }
}
