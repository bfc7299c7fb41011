package com.base.support.imageloader;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Every method reads imageView.getContext() first, so a null imageView throws NullPointerException
 * before any load starts.
 */
public class AtImageLoader {

    /**
     * 用于重置 资源小图片
     *
     * @param resourceId
     * @param imageView
     */
    public static void flyTo(int resourceId, ImageView imageView) {
        // resourceId is boxed so the call binds to an overload taking an object rather than an
        // int.
        Glide.with(imageView.getContext())
                .load(Integer.valueOf(resourceId))
                .crossFade()
                .into(imageView);
    }

    /**
     * 用于重置 本地URI小图片
     *
     * @param uri
     * @param imageView
     */
    public static void flyTo(Uri uri, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(uri)
                .crossFade()
                .into(imageView);
    }

    /**
     * 用于重置 本地文件小图片
     *
     * @param file
     * @param imageView
     */
    public static void flyTo(File file, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(file)
                .crossFade()
                .into(imageView);
    }

    /**
     * 用于重置 网络小图片
     *
     * @param url
     * @param imageView
     */
    public static void flyTo(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .into(imageView);
    }

    /**
     * 出错的时候显示出错图片
     *
     * @param url
     * @param imageView
     * @param errorResourceId
     */
    public static void flyTo(String url, ImageView imageView, int errorResourceId) {
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .error(errorResourceId)
                .into(imageView);
    }

    /**
     * 用于重置 资源小图片 加载时显示占位图片
     *
     * @param resourceId
     * @param imageView
     * @param placeResourceId
     */
    public static void flyToWithPlace(int resourceId, ImageView imageView, int placeResourceId) {
        Glide.with(imageView.getContext())
                .load(Integer.valueOf(resourceId))
                .crossFade()
                .placeholder(placeResourceId)
                .into(imageView);
    }

    /**
     * 用于重置 网络小图片 加载时显示占位图片
     *
     * @param url
     * @param imageView
     * @param placeResourceId
     */
    public static void flyToWithPlace(String url, ImageView imageView, int placeResourceId) {
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .placeholder(placeResourceId)
                .into(imageView);
    }

}
