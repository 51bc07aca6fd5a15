/*
 * Flattens notifications into one list of parent and child rows for a RecyclerView: entries that
 * are ParentWrapper objects render as parent rows, all others as child rows. Subclasses create and
 * bind both holder kinds. This class puts a click listener on each parent row that inserts that
 * parent's child strings right after it, or removes them, and reports the changed range to the
 * RecyclerView. An expanded parent's children must sit directly after it, or collapsing removes
 * the wrong rows.
 */
package com.telvanex.user.ui.adapter.expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.user.data.network.responses.notification.NotificationItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows notifications as parent rows; tapping a parent row inserts its child rows under it, or
 * removes them.
 */
public abstract class NotificationExpandableRecylerViewAdapter<PVH extends ParentViewHolder, CVH extends NotificationChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * Mixed list of parent wrappers and child items; its indexes are the adapter positions, and
     * toggle edits it in place.
     */
    protected final List<Object> itemList;

    public NotificationExpandableRecylerViewAdapter(ArrayList<NotificationItemData> parentItemList) {
        itemList = ExpandableRecyclerAdapterHelper.generateParentChildItemList(parentItemList);
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, NotificationItemData parentItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, Object childItem);

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position) instanceof ParentWrapper ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return viewType == TYPE_PARENT ? onCreateParentViewHolder(viewGroup) : onCreateChildViewHolder(viewGroup);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = itemList.get(position);
        if (item instanceof ParentWrapper) {
            PVH parentViewHolder = (PVH) holder;
            ParentWrapper parentWrapper = (ParentWrapper) item;
            parentViewHolder.setExpanded(parentWrapper.isExpanded());
            // The position is read at tap time, not captured here, so rows inserted above since
            // binding do not send the tap to the wrong entry.
            parentViewHolder.itemView.setOnClickListener(v -> toggle(parentViewHolder));
            onBindParentViewHolder(parentViewHolder, position, parentWrapper.getParentItem());
        } else {
            onBindChildViewHolder((CVH) holder, position, item);
        }
    }

    private void toggle(PVH parentViewHolder) {
        // NO_POSITION means the holder is no longer tied to a row, such as while it is being
        // removed, so the tap is ignored.
        int position = parentViewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        ParentWrapper parentWrapper = (ParentWrapper) itemList.get(position);
        List<String> children = parentWrapper.getChildItemList();
        boolean expanded = !parentWrapper.isExpanded();
        parentWrapper.setExpanded(expanded);
        parentViewHolder.setExpanded(expanded);
        parentViewHolder.onExpansionToggled(expanded);
        if (expanded) {
            // Example: a parent at position 2 with three children gets them at 3, 4 and 5;
            // collapsing then clears subList(3, 6), the same three rows.
            itemList.addAll(position + 1, children);
            notifyItemRangeInserted(position + 1, children.size());
        } else {
            itemList.subList(position + 1, position + 1 + children.size()).clear();
            notifyItemRangeRemoved(position + 1, children.size());
        }
    }
}
