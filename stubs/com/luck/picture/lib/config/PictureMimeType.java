// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, not served in a usable version): the
// media kinds a selection can be limited to.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
