/*
 * Robolectric tests of two flows: sharing the app from the Mine tab through ShareDialog, and
 * ImageActivity handing a picked image file back to a callback, once through the file chooser and
 * once through the camera. Each test drives the UI with the AreaTestBase helpers. Robolectric only
 * records activity starts, so each test reads the started intent from the shadow, launches the
 * target itself and feeds its result back by hand with receiveResult. In k2 both halves append to
 * one list, so the camera half's checks depend on the gallery half having run first.
 */
package com.welvenor.docteam.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.welvenor.docteam.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.ui.activity.ImageActivity;
import app.ui.activity.MainActivity;
import app.ui.fragment.MineFragment;
import app.ui.widget.ShareDialog;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** K1 share the app; K2 pick an image from the gallery or the camera. */
public class ShareImageTest extends AreaTestBase {

    @Test
    public void k1_shareTheAppFromMine() {
        // The account must be signed in before MainActivity opens; xb_user switches to the Mine
        // fragment, whose list the share row lives in.
        signIn("13800070301");
        MainActivity main = openMain();
        click(main.findViewById(R.id.xb_user));
        View grid = fragment(main, MineFragment.class).getView().findViewById(R.id.recycler_view);
        // Row index 4 is the fifth row of the Mine list; clicking it is expected to show a
        // ShareDialog, which ShadowDialog.getLatestDialog picks up.
        click(row((android.support.v7.widget.RecyclerView) grid, 4));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        assertTrue(share.isShowing());
        // this phone has no WeChat
        click(share.findViewById(R.id.tv_wechat));
        // Tapping WeChat closes the dialog first and only then reports the missing app by toast,
        // so both checks hold after one click.
        assertFalse(share.isShowing());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // A second click on the same row shows a new dialog, and its cancel button must close it
        // without any toast check.
        click(row((android.support.v7.widget.RecyclerView) grid, 4));
        Dialog again = ShadowDialog.getLatestDialog();
        click(again.findViewById(R.id.tv_cancel));
        assertFalse(again.isShowing());
    }

    @Test
    public void k2_imageFromGalleryAndFromCamera() throws Exception {
        // A bare Activity stands as the caller, so startResult can be tested apart from any screen
        // of the app.
        Activity caller = launch(Activity.class);
        // The callback appends each returned File here; k2 expects one entry after the gallery
        // half and a second after the camera half.
        List<File> received = new ArrayList<>();

        // gallery: the chooser takes a picture from the phone's file app
        ImageActivity.startResult(caller, ImageActivity.REQUEST_PHOTO, received::add);
        ImageActivity gallery = (ImageActivity) follow();
        Intent chooserIntent = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), chooserIntent.getComponent().getClassName());
        // Registered before the chooser launches, so that the "文件" entry finds an app answering
        // ACTION_GET_CONTENT and starts it for a result.
        fileAppInstalled();
        MultiImageSelectorActivity chooser = launch(MultiImageSelectorActivity.class, chooserIntent);
        clickText(chooser.getWindow().getDecorView(), "文件");
        Intent getContent = shadowOf(chooser).getNextStartedActivityForResult().intent;
        // A real 8×8 PNG is written to the cache dir so that the path handed back points at an
        // existing image file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file app's answer is a file Uri; the chooser is expected to finish with its own
        // result, which is then forwarded unchanged, code and intent, to the ImageActivity.
        shadowOf(chooser).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(chooser.isFinishing());
        shadowOf(gallery).receiveResult(chooserIntent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(1, received.size());
        // The callback must get the very file picked, compared by absolute path.
        assertEquals(photo.getAbsolutePath(), received.get(0).getAbsolutePath());
        assertTrue(gallery.isFinishing());

        // camera: the shot comes back as a thumbnail, which is saved to a file
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImageActivity.startResult(caller, ImageActivity.REQUEST_CAMERA, received::add);
        ImageActivity camera = (ImageActivity) follow();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A 16×12 bitmap returned under the "data" extra imitates the camera's thumbnail.
        Bitmap shot = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        assertEquals(2, received.size());
        // Decoding the saved file and reading width 16 shows the thumbnail itself was written out,
        // not some other image.
        assertEquals(16, BitmapFactory.decodeFile(received.get(1).getAbsolutePath()).getWidth());
        assertTrue(camera.isFinishing());
    }

    /** The phone has an app that hands out files (ACTION_GET_CONTENT). */
    private static void fileAppInstalled() {
        // The component is registered first so the shadow package manager has an activity to
        // attach the intent filter to.
        ComponentName files = new ComponentName("com.example.files", "com.example.files.Pick");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(files);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // addDataType throws a checked exception for a malformed MIME type; it is rethrown as
            // AssertionError so this helper needs no throws clause.
            filter.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(files, filter);
    }
}
