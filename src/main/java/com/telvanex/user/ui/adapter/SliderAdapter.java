/*
 * Feeds an image slider from a list of image URL strings, one page per entry. Each page is
 * inflated from a layout holding one ImageView. Binding loads the string at that position with
 * Glide, shows a progress placeholder while it loads, and shows a bundled drawable when the string
 * is null or empty or fails to load.
 */
package com.telvanex.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvanex.user.R;
import com.telvanex.user.util.ViewUtilsKt;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    private Context mContext;
    /**
     * The constructor replaces this with its argument, keeping it by reference, so getCount
     * reflects later changes to the caller's list.
     */
    private ArrayList<String> imageList=new ArrayList<>();

    public SliderAdapter(Context context, ArrayList<String> path) {
        this.mContext = context;
        this.imageList = path;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflating with a null parent means layout params from the XML root are not applied to
        // the page view.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        // A null context or a null or empty entry falls through to the else branch, which loads
        // the bundled drawable instead of a URL.
        if (mContext != null && imageList.get(position) != null && !imageList.get(position).isEmpty()) {
            try {
                Glide.with(mContext)
                        .load(imageList.get(position))
                        .override(viewHolder.iv_image_slider.getWidth(), viewHolder.iv_image_slider.getHeight())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(ViewUtilsKt.getGlideProgress(mContext))
                        .error(R.drawable.items)
                        .into(viewHolder.iv_image_slider);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Glide.with(mContext)
                        .load(R.drawable.items)
                        .override(viewHolder.iv_image_slider.getWidth(), viewHolder.iv_image_slider.getHeight())
                        .placeholder(ViewUtilsKt.getGlideProgress(mContext))
                        .error(R.drawable.items)
                        .into(viewHolder.iv_image_slider);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        ImageView iv_image_slider;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            iv_image_slider = itemView.findViewById(R.id.iv_image_slider);
        }
    }
}
