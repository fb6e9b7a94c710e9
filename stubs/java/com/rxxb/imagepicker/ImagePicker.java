// Stands in for rxxb ImagePicker: configuration calls are accepted; ui.ImageGridActivity returns the picked file as is.
package com.rxxb.imagepicker;

import com.rxxb.imagepicker.crop.AspectRatio;
import com.rxxb.imagepicker.loader.ImageLoader;
import com.rxxb.imagepicker.view.CropImageView;

public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private static final ImagePicker INSTANCE = new ImagePicker();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    // The settings below concern the camera, cropping and multi-select, which the stand-in does not do.
    public void setImageLoader(ImageLoader loader) {
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setCrop(boolean crop) {
    }

    public void setCutType(int cutType) {
    }

    public void setAspectRatio(AspectRatio ratio) {
    }

    public void setStyle(CropImageView.Style style) {
    }

    public void setMultiMode(boolean multiMode) {
    }

    public void setDynamicCrop(boolean dynamicCrop) {
    }

    public void setFocusWidth(int px) {
    }

    public void setFocusHeight(int px) {
    }
}
