/*
 * PagerAdapter that builds one center-cropped ImageView for each drawable resource id. It adds the
 * view to the container in instantiateItem and removes it in destroyItem.
 */
package com.user.common.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 引导页：每页一张全屏图片
 */
public class GuidePagerAdapter extends PagerAdapter {
    /**
     * Held without copying, so the caller's list sets the page count.
     */
    private final List<Integer> pictures;

    public GuidePagerAdapter(List<Integer> pictures) {
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as the key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(pictures.get(position));
        // Each page fills the container in both width and height.
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
