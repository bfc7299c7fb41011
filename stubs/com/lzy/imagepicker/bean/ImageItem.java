// Stand-in for ImagePicker's ImageItem (com.lzy imagepicker, not served): a picked image's file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;
}
