/*
 * Runnable that asks Glide for a bitmap from a URL at a fixed width and height and reports the
 * bitmap or the failure to the Unicorn ImageLoaderListener. UnicornImageLoaderImpl creates it
 * through create and posts it to the main thread, where Glide requires into to be called.
 */
package com.user.network.unicorn;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.user.app.AtApp;

final class LoadImageSizedTask implements Runnable {
    private final UnicornImageLoaderImpl loader;
    private final String url;
    private final int width;
    private final int height;
    private final ImageLoaderListener listener;

    private LoadImageSizedTask(UnicornImageLoaderImpl loader, String url, int width, int height, ImageLoaderListener listener) {
        this.loader = loader;
        this.url = url;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    public static Runnable create(UnicornImageLoaderImpl loader, String url, int width,
                                  int height, ImageLoaderListener listener) {
        return new LoadImageSizedTask(loader, url, width, height, listener);
    }


    @Override
    public void run() {
        // Glide.with on the application context ties the request to the app's lifetime rather than
        // to a screen, so closing a screen does not cancel it. SimpleTarget(width, height) makes
        // Glide decode and scale the bitmap to those sizes, which loadImage has already checked
        // are both positive.
        SimpleTarget<Bitmap> target = Glide.with(AtApp.getInstance())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(width, height) {
                    // The listener hears about loads that deliver a bitmap and about loads that fail.
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                        listener.onLoadComplete(bitmap);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // The error drawable is ignored; only the exception reaches the listener.
                        listener.onLoadFailed(e);
                    }
                });
    }
}
