// Stands in for rxxb ImagePicker's ImageLoader type (the stand-in picker lists paths, no thumbnails).
package com.rxxb.imagepicker.loader;

public interface ImageLoader {
}
