// Stand-in for multi-image-selector's chooser screen (not served): the same image grid as the
// ImagePicker stand-in (com.lzy.imagepicker.ui.ImageGridActivity), set by this screen's extras and
// answering RESULT_OK with the chosen paths as an ArrayList<String> under EXTRA_RESULT.
package me.nereo.multi_image_selector;

import android.content.Intent;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

public class MultiImageSelectorActivity extends ImageGridActivity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    @Override
    protected boolean isMultiMode() {
        return getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_MULTI;
    }

    @Override
    protected int getSelectLimit() {
        return getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
    }

    @Override
    protected boolean isShowCamera() {
        return getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
    }

    @Override
    protected void deliver(ArrayList<ImageItem> items, boolean fromCamera) {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem item : items) {
            paths.add(item.path);
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
