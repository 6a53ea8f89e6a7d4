/*
 * Picks a single image, either from the gallery or from the camera, and hands the resulting File
 * to a callback. The code extra selects the source: REQUEST_PHOTO opens a one-image selector, and
 * any other value opens the camera. The callback is kept in a static field set by startResult, and
 * uploadImg passes each file to it and then closes the activity. A cancelled pick or an exception
 * also closes the activity without calling the callback.
 */
package app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import obnovel.model.AppConfig;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.storage.PhotoMannager;

public class ImageActivity extends AppCompatActivity {
    public static final int REQUEST_PHOTO = 99;
    public static final int REQUEST_CAMERA = 7778;

    private static final String TAG = "ImageActivity";

    /**
     * Static, so all instances share one callback, and each startResult call replaces it.
     */
    private static ImageCallBack receiver;

    private int code;


    /**
     * Launches the activity with the source code in its extras and registers the callback that
     * receives the image.
     */
    public static void startResult(Context context, int code, ImageCallBack receiver) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtras(BundleUtil.putIntValue("code", code));
        context.startActivity(intent);
        ImageActivity.receiver = receiver;


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRequest();
    }

    private void initRequest() {
        // A missing code reads as 0, which opens the camera.
        code = getIntent().getExtras().getInt("code");
        if (code == REQUEST_PHOTO)
            openPhoto();
        else
            openCamera();
    }

    private void openCamera() {
        String sdStatus = Environment.getExternalStorageState();
        // The camera opens only while external storage is mounted; otherwise a toast is shown.
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(ImageActivity.this, "sdcard不可用", Toast.LENGTH_SHORT).show();
        }
    }

    private void openPhoto() {
        // One image only, with no camera tile in the selector.
        MultiImageSelector
                .create(this)
                .showCamera(false)
                .count(1)
                .single()
                .start(this, REQUEST_PHOTO);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PHOTO) {
            if (resultCode == RESULT_OK) {
                // The selector returns its paths under select_result; only the first path is used.
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                BitmapFactory.decodeFile(path.get(0));
                List<File> bits = new ArrayList<>();
                bits.add(new File(path.get(0)));
                uploadImg(bits);
            } else {
                finish();
            }
        }

        if (requestCode == REQUEST_CAMERA) {
            try {
                // Proceeds when the result carries either a data URI or extras; otherwise the
                // activity closes.
                if (data != null && (data.getData() != null || data.getExtras() != null)) {
                    Uri uri = null;
                    uri = data.getData();
                    Bitmap photo = null;
                    File file = null;
                    if (uri != null) {
                        // The file is decoded from the URI path first; if that yields no bitmap,
                        // the thumbnail in the extras is used instead.
                        photo = BitmapFactory.decodeFile(uri.getPath());
                        file = new File(uri.getPath());
                    }
                    if (photo == null) {
                        // fall back to the thumbnail delivered in the extras
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            photo = (Bitmap) bundle.get("data");
                            // The thumbnail is written into the buffer directory under a name
                            // taken from its hash code, so a hash code of 12345 gives 12345.jpg.
                            file = PhotoMannager.saveBitmap(AppConfig.SAVEDFILE_LOCATION_BUFFER_BIT, photo.hashCode() + ".jpg", photo);
                        } else {
                            Toast.makeText(ImageActivity.this, "找不到图片", Toast.LENGTH_SHORT).show();
                        }
                    }

                    List<File> bits = new ArrayList<>();
                    bits.add(file);
                    uploadImg(bits);
                } else {
                    finish();
                }
            } catch (Exception e) {
                // Any failure while reading or saving the image is logged, and the activity closes
                // without calling the callback.
                Log.e(TAG, "onActivityResult: " + e.getMessage());
                finish();
            }
        }
    }

    private void uploadImg(List<File> bits) {
        Log.e(TAG, "uploadImg: " + bits.size() + "    "+(receiver==null));
        for (File file : bits) {
            // Each file is delivered through the shared static callback set by the most recent
            // startResult.
            receiver.imgReceive(file);
        }
        finish();
    }

    /**
     * Implemented by callers of startResult to receive the chosen image file.
     */
    public interface ImageCallBack {
        void imgReceive(File img);
    }
}
