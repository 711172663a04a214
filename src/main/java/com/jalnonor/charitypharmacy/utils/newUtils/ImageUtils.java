/*
 * Gets an image into a new JPEG in the cache directory and passes its absolute path to the
 * callback. openCamera and openPhotoAlbum start the system activities with their request codes.
 * onActivityResult saves the camera thumbnail or copies the picked content, then either starts the
 * system crop with the stored extras or reports the file at once. A crop result is saved again and
 * reported, which ends the chain. setCameraCallBack must be called before any result arrives.
 */
package com.jalnonor.charitypharmacy.utils.newUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照、相册选图（可裁剪），结果以本地文件路径交给 CameraCallBack。
 * 由持有的界面启动，界面的 onActivityResult 转给这里。
 */
public class ImageUtils {

    /**
     * These codes tell the three results apart in onActivityResult; they must not clash with other
     * request codes the hosting activity uses.
     */
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_ALBUM = 1002;
    private static final int REQUEST_CROP = 1003;

    private Activity activity;
    /**
     * Cropping happens only when this is true and cropExtras is non-null.
     */
    private boolean crop;
    /**
     * 裁剪参数（aspectX、outputX 等），为空时不裁剪
     */
    private Intent cropExtras;
    private CameraCallBack cameraCallBack;

    public ImageUtils(Activity activity, boolean crop, Intent cropExtras) {
        this.activity = activity;
        this.crop = crop;
        this.cropExtras = cropExtras;
    }

    public void setCameraCallBack(CameraCallBack cameraCallBack) {
        this.cameraCallBack = cameraCallBack;
    }

    /**
     * 拍照，返回缩略图
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 从相册选择
     */
    public void openPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick returns here, so the caller gets no callback.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        File file;
        switch (requestCode) {
            case REQUEST_CAMERA:
                // With no EXTRA_OUTPUT set, the camera returns only a small bitmap in the "data"
                // extra, and that is what gets saved.
                file = saveBitmap((Bitmap) data.getExtras().get("data"));
                break;
            case REQUEST_ALBUM:
                // Album results carry a content Uri, which is copied byte for byte into a cache
                // file.
                file = copyUri(data.getData());
                break;
            case REQUEST_CROP:
                // 裁剪完直接回调
                file = saveBitmap((Bitmap) data.getExtras().get("data"));
                if (file != null) {
                    cameraCallBack.onCameraCallBack(file.getAbsolutePath());
                }
                return;
            default:
                return;
        }
        // A failed save or copy stops here without a callback.
        if (file == null) {
            return;
        }
        if (crop && cropExtras != null) {
            startCrop(file);
        } else {
            cameraCallBack.onCameraCallBack(file.getAbsolutePath());
        }
    }

    /**
     * 系统裁剪（只在 Android N 以下使用）
     */
    private void startCrop(File file) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop input is a file Uri pointing at the cached copy just written.
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        intent.putExtra("crop", "true");
        // Asks for the cropped bitmap in the result's "data" extra, which the REQUEST_CROP branch
        // reads.
        intent.putExtra("return-data", true);
        // Added last, so any crop or return-data key in the caller's extras overrides the values
        // set above.
        intent.putExtras(cropExtras);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private File newImageFile() {
        return new File(MUtils.getMUtils().getPath(activity), "img_" + System.currentTimeMillis() + ".jpg");
    }

    private File saveBitmap(Bitmap bitmap) {
        File file = newImageFile();
        try {
            OutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality Bitmap.compress accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // null tells onActivityResult to stop without a callback.
            return null;
        }
    }

    private File copyUri(Uri uri) {
        File file = newImageFile();
        try {
            InputStream in = activity.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
