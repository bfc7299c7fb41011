/*
 * Lets the image picker load images from local file paths through Glide. The empty-image drawable
 * is shown while loading and again on failure.
 */
package com.user.view.base;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nuosheng.express.R;

import java.io.File;

public class GlideImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {

        // The path is wrapped as a file Uri, so it must be a filesystem path; ALL caches both the
        // source and the resized result on disk.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.mipmap.ic_image_empty)
                .placeholder(R.mipmap.ic_image_empty)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
