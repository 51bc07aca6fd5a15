/*
 * Holds the views of one notification parent row and keeps its expand arrow in step with the row's
 * expansion state. bind fills in the title, formatted creation date, a fixed bookmark icon and the
 * description, and shows the arrow only when the notification has an image. setExpanded snaps the
 * arrow angle and the extra view with id view to their final state. onExpansionToggled animates
 * the arrow back to its rest angle over 200 ms.
 */
package com.telvanex.user.ui.adapter.expandable;

import android.content.Context;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvanex.user.R;
import com.telvanex.user.data.network.responses.notification.NotificationItemData;
import com.telvanex.user.ui.listener.NotificationListener;
import com.telvanex.user.util.ViewUtilsKt;

public class MovieCategoryViewHolder extends ParentViewHolder {

    private TextView mtvDate, mTitle, mDescription;
    private ImageView mNotificationImage, mArrowExpandImageView;
    /**
     * Arrow angles in degrees: 0 for collapsed and 180 for expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;
    private View view;

    public MovieCategoryViewHolder(View itemView) {
        super(itemView);
        view = itemView.findViewById(R.id.view);
        mtvDate = itemView.findViewById(R.id.tv_date);
        mTitle = itemView.findViewById(R.id.tv_title);
        mDescription = itemView.findViewById(R.id.tv_description);
        mNotificationImage = itemView.findViewById(R.id.iv_notification_image);
        mArrowExpandImageView = itemView.findViewById(R.id.iv_expand);
    }

    public void bind(NotificationItemData notification_item, Context mContext, NotificationListener notificationListener) {

        mTitle.setText(notification_item.getNotification_id().getTitle());
        mtvDate.setText(ViewUtilsKt.getActualDateTime(notification_item.getNotification_id().getCreated_at()));
        try {
            // Always loads the same bundled bookmark drawable, whatever the notification holds.
            Glide.with(mContext).load(R.drawable.ic_bookmark_gray)
                    .placeholder(ViewUtilsKt.getGlideProgress(mContext))
                    .error(R.drawable.ic_bookmark_gray)
                    .into(mNotificationImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDescription.setText(notification_item.getNotification_id().getDescription());

        if (notification_item.getNotification_id().getImage() != null && !notification_item.getNotification_id().getImage().isEmpty()) {
            mArrowExpandImageView.setVisibility(View.VISIBLE);
        } else {
            mArrowExpandImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);

        if (expanded) {
            mArrowExpandImageView.setRotation(ROTATED_POSITION);
            // The extra view is hidden while expanded and shown again when collapsed.
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            mArrowExpandImageView.setRotation(INITIAL_POSITION);
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        RotateAnimation rotateAnimation;
        if (expanded) {
            // Both branches end at 0 and pivot on the arrow's centre (0.5, 0.5 relative to
            // itself). The expanded branch starts from 180 and the other from -180, so the arrow
            // turns in opposite directions.
            rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }

        rotateAnimation.setDuration(200);
        // Keeps the last animation frame applied after the 200 ms run ends.
        rotateAnimation.setFillAfter(true);
        mArrowExpandImageView.startAnimation(rotateAnimation);
    }
}
