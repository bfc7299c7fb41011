// Stand-in for ImagePicker (com.lzy imagepicker, not served): the keys of the picker's result.
package com.lzy.imagepicker;

public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();
    private com.lzy.imagepicker.loader.ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(com.lzy.imagepicker.loader.ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
