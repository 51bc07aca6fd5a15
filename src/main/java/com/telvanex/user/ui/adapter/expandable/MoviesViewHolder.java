/*
 * Child row that shows one image string below an expanded notification. bind loads the string with
 * Glide, with a progress placeholder and a bundled error drawable. A null or empty string skips
 * the request and leaves the ImageView as it is.
 */
package com.telvanex.user.ui.adapter.expandable;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvanex.user.R;
import com.telvanex.user.ui.listener.NotificationListener;
import com.telvanex.user.util.ViewUtilsKt;

public class MoviesViewHolder extends NotificationChildViewHolder {
    private ImageView iv_descriptionImage;

    public MoviesViewHolder(View itemView, NotificationListener notificationListener) {
        super(itemView);
        iv_descriptionImage = itemView.findViewById(R.id.iv_descriptionImage);
    }

    public void bind(String descriptionImage, Context context) {
        if (descriptionImage != null && !descriptionImage.isEmpty()) {
            try {
                Glide.with(context).load(descriptionImage)
                        .placeholder(ViewUtilsKt.getGlideProgress(context))
                        .error(R.drawable.items)
                        .into(iv_descriptionImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
