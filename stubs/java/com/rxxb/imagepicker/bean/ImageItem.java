// Stands in for rxxb ImagePicker's ImageItem: a picked image file.
package com.rxxb.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
