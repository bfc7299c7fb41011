package com.base.support.imageloader;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.g_2;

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
        g_2.b(imageView.getContext())
                .a(Integer.valueOf(resourceId))
                .c()
                .a(imageView);
    }

    /**
     * 用于重置 本地URI小图片
     *
     * @param uri
     * @param imageView
     */
    public static void flyTo(Uri uri, ImageView imageView) {
        g_2.b(imageView.getContext())
                .a(uri)
                .c()
                .a(imageView);
    }

    /**
     * 用于重置 本地文件小图片
     *
     * @param file
     * @param imageView
     */
    public static void flyTo(File file, ImageView imageView) {
        g_2.b(imageView.getContext())
                .a(file)
                .c()
                .a(imageView);
    }

    /**
     * 用于重置 网络小图片
     *
     * @param url
     * @param imageView
     */
    public static void flyTo(String url, ImageView imageView) {
        g_2.b(imageView.getContext())
                .a(url)
                .c()
                .a(imageView);
    }

    /**
     * 出错的时候显示出错图片
     *
     * @param url
     * @param imageView
     * @param errorResourceId
     */
    public static void flyTo(String url, ImageView imageView, int errorResourceId) {
        g_2.b(imageView.getContext())
                .a(url)
                .c()
                .b(errorResourceId)
                .a(imageView);
    }

    /**
     * 用于重置 资源小图片 加载时显示占位图片
     *
     * @param resourceId
     * @param imageView
     * @param placeResourceId
     */
    public static void flyToWithPlace(int resourceId, ImageView imageView, int placeResourceId) {
        g_2.b(imageView.getContext())
                .a(Integer.valueOf(resourceId))
                .c()
                .a(placeResourceId)
                .a(imageView);
    }

    /**
     * 用于重置 网络小图片 加载时显示占位图片
     *
     * @param url
     * @param imageView
     * @param placeResourceId
     */
    public static void flyToWithPlace(String url, ImageView imageView, int placeResourceId) {
        g_2.b(imageView.getContext())
                .a(url)
                .c()
                .a(placeResourceId)
                .a(imageView);
    }

}
