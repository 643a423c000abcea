// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, not served in a usable version): the
// shared selection options that the callers fill in before they start PictureSelectorActivity.
package com.luck.picture.lib.config;

public final class PictureSelectionConfig {
    /** 0 all, 1 images, 2 videos. */
    public int mimeType;
    /** true: take a new picture instead of picking one. */
    public boolean camera;
    /** PictureConfig SINGLE = 1, MULTIPLE = 2. */
    public int selectionMode;
    /** Images at or below this size (KB) are not compressed. */
    public int minimumCompressSize;
    public boolean isCompress;
    public boolean enablePreview;
    public boolean enPreviewVideo;
    public boolean enableCrop;
    public boolean freeStyleCropEnabled;
    public boolean circleDimmedLayer;
    public boolean showCropFrame;
    public boolean showCropGrid;
    public boolean rotateEnabled;
    public boolean scaleEnabled;

    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    private PictureSelectionConfig() {
        mimeType = 1;
        selectionMode = 2;
        minimumCompressSize = 100;
    }

    /** The options as they were last set. */
    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    /** Resets every option to its default and returns the shared options. */
    public static PictureSelectionConfig getCleanInstance() {
        // This stub replaces the shared object, so a reference taken earlier from getInstance
        // keeps its old options; PictureSelector instead resets its one shared object in place.
        instance = new PictureSelectionConfig();
        return instance;
    }
}
