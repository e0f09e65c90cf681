// Stand-in for com.lzy.imagepicker.bean.ImageItem (ImageItem, not served by the registry): one image file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
}
