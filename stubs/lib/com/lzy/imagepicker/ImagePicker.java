// Stand-in for the lzy ImagePicker fork (not served): the shared picker settings that
// ui.ImageGridActivity reads, and the extra names, request and result codes its screens exchange
// with the app.
package com.lzy.imagepicker;

public class ImagePicker {

    /** ArrayList<ImageItem> handed to / returned by the preview. */
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    /** Index of the image the preview opens on. */
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    /** The preview's images come in EXTRA_IMAGE_ITEMS. */
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";
    /** ArrayList<ImageItem> the grid returns. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Boolean: the preview only shows, without its delete button. */
    public static final String EXTRA_PREVIEW_HIDE_DEL = "extra_preview_hide_del";

    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int REQUEST_CODE_PREVIEW = 1003;
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;

    private static ImagePicker instance;

    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop = true;
    private boolean showCamera = true;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }
}
