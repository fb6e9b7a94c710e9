// Stands in for rxxb ImagePicker's AspectRatio (crop setting, not used by the stand-in picker).
package com.rxxb.imagepicker.crop;

public class AspectRatio {
    public AspectRatio(int x, int y) {
    }
}
