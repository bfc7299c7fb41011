/*
 * Runnable that loads a URL into a bitmap with Glide and hands the bitmap or the failure to the
 * Unicorn ImageLoaderListener. UnicornImageLoaderImpl uses it when no positive width and height
 * were requested, and posts it to the main thread.
 */
package com.user.network.unicorn;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.user.app.AtApp;

final class LoadImageTask implements Runnable {
    private final UnicornImageLoaderImpl loader;
    private final String url;
    private final ImageLoaderListener listener;

    private LoadImageTask(UnicornImageLoaderImpl loader, String url, ImageLoaderListener listener) {
        this.loader = loader;
        this.url = url;
        this.listener = listener;
    }

    public static Runnable create(UnicornImageLoaderImpl loader, String url, ImageLoaderListener listener) {
        return new LoadImageTask(loader, url, listener);
    }

    @Override
    public void run() {
        // The application context ties the request to the app's lifetime. The no-argument
        // SimpleTarget uses Glide's original-size setting, so the image is decoded at its full
        // dimensions.
        SimpleTarget<Bitmap> target = Glide.with(AtApp.getInstance())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    // onResourceReady and onLoadFailed are overridden, so the listener is called
                    // when a bitmap arrives or when the load fails.
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                        listener.onLoadComplete(bitmap);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // The error drawable is dropped; the listener gets only the exception.
                        listener.onLoadFailed(e);
                    }
                });
    }
}
