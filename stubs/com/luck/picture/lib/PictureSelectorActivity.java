// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, not served in a usable version): the
// picker screen. It hands the choice to the device's own gallery or camera app, copies the answer
// into a file of the app's cache, compresses images when the options ask for it, and returns the
// files as LocalMedia for PictureSelector.obtainMultipleResult. The crop and preview options are
// kept in PictureSelectionConfig but not carried out.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final String STATE_CAMERA_PATH = "camera_path";
    /** Longest side, in pixels, of a compressed image. */
    private static final int COMPRESS_MAX_SIDE = 1280;

    private PictureSelectionConfig config;
    /** The file the camera app writes to. */
    private String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = PictureSelectionConfig.getInstance();
        if (savedInstanceState != null) {
            // Recreated while the gallery or camera app is open: wait for its answer.
            cameraPath = savedInstanceState.getString(STATE_CAMERA_PATH);
            return;
        }
        try {
            if (config.camera) {
                startCamera();
            } else {
                startGallery();
            }
        } catch (Exception e) {
            // No app to pick or shoot with, or the camera permission is missing.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void startGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (config.mimeType == 1) {
            intent.setType("image/*");
        } else if (config.mimeType == 2) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // The system picker sets no upper limit on how many items are chosen, whereas the
        // library's own grid stops at its configured maximum.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectionMode != 1);
        startActivityForResult(intent, REQUEST_PICK);
    }

    private void startCamera() throws IOException {
        boolean video = config.mimeType == 2;
        File file = newFile(video ? ".mp4" : ".jpg");
        cameraPath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_PATH, cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<LocalMedia> media = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == REQUEST_CAMERA) {
                    if (cameraPath != null && new File(cameraPath).length() > 0) {
                        media.add(toMedia(new File(cameraPath)));
                    }
                } else if (requestCode == REQUEST_PICK && data != null) {
                    ClipData clip = data.getClipData();
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount(); i++) {
                            media.add(toMedia(copy(clip.getItemAt(i).getUri())));
                        }
                    } else if (data.getData() != null) {
                        media.add(toMedia(copy(data.getData())));
                    }
                }
            } catch (IOException | SecurityException e) {
                media.clear();
            }
        }
        if (media.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, media));
        }
        finish();
    }

    /** Copies a picked document into the cache, so that callers get a file path. */
    private File copy(Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = newFile(extension == null ? "" : "." + extension);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private LocalMedia toMedia(File file) throws IOException {
        String path = file.getAbsolutePath();
        String compressPath = path;
        if (config.isCompress && file.length() > config.minimumCompressSize * 1024L) {
            compressPath = compress(file);
        }
        return new LocalMedia(path, compressPath);
    }

    /**
     * Scales an image down to at most COMPRESS_MAX_SIDE pixels a side, turned upright, as a JPEG
     * of quality 80. Anything that is not an image is returned as it is.
     */
    private String compress(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file.getAbsolutePath();
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > COMPRESS_MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file.getAbsolutePath();
        }
        int degrees = new ExifInterface(file.getAbsolutePath()).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        degrees = degrees == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : degrees == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : degrees == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        File out = newFile(".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    private File newFile(String suffix) throws IOException {
        File dir = new File(getCacheDir(), "picture");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile("media_", suffix, dir);
    }
}
