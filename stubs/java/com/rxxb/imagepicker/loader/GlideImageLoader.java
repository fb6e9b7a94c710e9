// Stands in for rxxb ImagePicker's GlideImageLoader (the stand-in picker lists paths, no thumbnails).
package com.rxxb.imagepicker.loader;

public class GlideImageLoader implements ImageLoader {
}
