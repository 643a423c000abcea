// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, not served in a usable version): one
// picked medium as files on the device.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    /** The picked file. */
    public String getPath() {
        return path;
    }

    /** The compressed copy, or the picked file itself when it was not compressed. */
    public String getCompressPath() {
        return compressPath;
    }
}
