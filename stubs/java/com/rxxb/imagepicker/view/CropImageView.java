// Stands in for rxxb ImagePicker's CropImageView; only its Style names a crop setting here.
package com.rxxb.imagepicker.view;

public class CropImageView {
    public enum Style {
        CIRCLE
    }
}
