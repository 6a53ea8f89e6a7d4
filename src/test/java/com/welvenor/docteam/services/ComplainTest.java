/*
 * Files a complaint against doctor uid 2001 through the complaint screen and then checks what the
 * test server recorded. The test first shows that submitting with no reason ticked is refused. It
 * then ticks two reasons, types a text and adds one picture by answering the image picker's
 * request itself instead of running the picker. After the final submit it reads the filed
 * complaint back by phone number and fetches the stored picture's URL. picture() supplies the
 * image file the picker result points at.
 */
package com.welvenor.docteam.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.welvenor.docteam.JobTestBase;
import com.welvenor.docteam.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.activity.ComplainActivity;

/** C5: a complaint about a doctor with reasons, text and a picture uploaded to OSS. */
public class ComplainTest extends JobTestBase {

    @Test
    public void c5_complainWithReasonsTextAndImage() throws Exception {
        String phone = "13800030005";
        // The same phone number later looks up the filed complaints, so sign-in and lookup must
        // use one value.
        signIn(phone);
        // reached from the close-service screen with the doctor's uid (see c3)
        ComplainActivity c = launch(ComplainActivity.class, new Intent().putExtra("id", "2001"));

        // the preset reason is the only one: taking it away leaves none, which is refused
        c.findViewById(R.id.xb1).performClick();
        // Idling the main looper lets the toast posted by the click be shown before the latest
        // toast is read.
        c.findViewById(R.id.bt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请至少选择一个投诉原因", ShadowToast.getTextOfLatestToast());

        c.findViewById(R.id.xb2).performClick();
        c.findViewById(R.id.xb4).performClick();
        ((EditText) c.findViewById(R.id.et_content)).setText("回复太慢");
        // the add tile opens the picker; it hands back one picture of the device
        RecyclerView grid = c.findViewById(R.id.recycler_view);
        // Child 0 of the grid is the add tile; its picture view is what opens the picker.
        grid.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        // The picker is started for a result, so the test takes its intent from the shadow and
        // replies itself.
        Intent picker = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        ImageItem item = new ImageItem();
        item.path = picture().getAbsolutePath();
        items.add(item);
        // This result code and extra carry the picked items the way the picker returns them.
        shadowOf(c).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        shadowOf(Looper.getMainLooper()).idle();
        // The one picked picture joins the add tile, so the adapter holds two items.
        assertEquals(2, grid.getAdapter().getItemCount());

        c.findViewById(R.id.bt_submit).performClick();
        // Submitting goes through the network (picture, then complaint), so the test polls until
        // the screen finishes.
        waitFor(c::isFinishing);
        List<Map<String, Object>> filed = server.complaintsOf(phone);
        assertEquals(1, filed.size());
        // Only xb2 and xb4 are recorded, because the preset xb1 was cleared before the first
        // submit.
        assertEquals("[2, 4]", String.valueOf(filed.get(0).get("complaint")));
        assertEquals("回复太慢", filed.get(0).get("content"));
        assertEquals("2001", filed.get(0).get("doc_uid"));
        // the picture is stored where its URL points
        String url = String.valueOf(((List<?>) filed.get(0).get("img_url")).get(0));
        // A plain GET on the first image URL; a 200 with a positive length shows the picture was
        // stored at that address.
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, get.getResponseCode());
        assertTrue(get.getContentLength() > 0);
    }

    /**
     * Writes a solid 8x8 PNG to complaint.png in the app's cache directory, replacing any earlier
     * file of that name. PNG is lossless, so the quality 100 has no effect. Try-with-resources
     * closes the stream even if compress throws.
     */
    static File picture() throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "complaint.png");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
