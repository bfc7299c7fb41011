/*
 * Image loader supplied to the Unicorn SDK. loadImage posts a Glide task to the main thread and
 * picks a sized or unsized task by the requested dimensions, while loadImageSync returns null.
 */
package com.user.network.unicorn;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class UnicornImageLoaderImpl implements UnicornImageLoader {
    @Override
    public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Both sizes must be positive for a scaled load; for example 200 by 0 falls back to the
        // original size.
        if (width > 0 && height > 0) {
            mainHandler.post(LoadImageSizedTask.create(this, uri, width, height, listener));
        } else {
            mainHandler.post(LoadImageTask.create(this, uri, listener));
        }
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
