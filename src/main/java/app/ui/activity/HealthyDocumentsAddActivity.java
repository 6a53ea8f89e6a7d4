/*
 * Collects a title, remark, date, a set of images and, for type 0, a report type, then creates a
 * health document record on the server. Images picked in the picker, the camera or the preview
 * screen are kept in images, and the grid adapter shows them as path strings. On submit, the
 * fields are checked first. The local images are then uploaded one at a time, each success
 * starting the next and the last one calling submitToService. That call sends the collected URLs
 * in uploadImages to one of two HealthyDocumentApi endpoints, chosen by type.
 */
package app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.model.api.HealthyDocumentApi;
import app.model.data.event.HealthyDocumentsAddEvent;
import app.util.OssUtils;
import app.util.widget.GlideShowImageUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.util.ImageItemUtil;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityHealthyDocumentsAddBinding;
import com.welvenor.docteam.databinding.ItemMultiPicBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.ui.view.BaseRViewAdapter;
import obnovel.ui.view.BaseViewHolder;
import obnovel.ui.view.OnItemViewClickListener;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.normal.DateUtil;
import obnovel.utils.normal.ToastUtil;

public class HealthyDocumentsAddActivity extends BaseActivity<ActivityHealthyDocumentsAddBinding> {

    /**
     * Intent extra key for the document kind; the code compares type against 0 directly, so 0
     * means report and any other value takes the records path.
     */
    public static final String DOCUMENT_TYPE = "document_type";
    public static final int DOCUMENT_REPORT = 0;
    public static final int DOCUMENT_RECORDS = 1;
    /**
     * Read once in initUI, defaulting to 0 when the extra is absent; 0 shows llType, requires a
     * report type and calls createMedicalRecord, otherwise createPhysical is used.
     */
    private int type;
    /**
     * Caps both the picker selection and the grid's add tile: with 9 images the item count is 10,
     * the tile sits at position 9, and 9 >= 9 hides it.
     */
    private int max = 9;
    /**
     * Written while the trailing tile is bound and read by the click listener, so it reflects the
     * most recent bind of that tile.
     */
    private boolean canAddImg = true;
    /**
     * Filled in initData; picker index i maps to reportType i + 1.
     */
    List<String> typeStrings = new ArrayList<String>();
    BaseRViewAdapter<String, BaseViewHolder> adapter;
    /**
     * Remote URLs gathered in upload order and passed to the API; a run that starts at index 0
     * resets it.
     */
    private ArrayList<String> uploadImages = new ArrayList<>();
    /**
     * Null until something is picked; this list, not the adapter, is what gets uploaded, and each
     * change to it is pushed to the adapter as strings.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Zero means no report type is chosen yet, which submit rejects when type is 0.
     */
    private int reportType;

    @Override
    protected void initBeforeBindView() {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_healthy_documents_add;
    }

    @Override
    protected void initUI() {
        type = getIntent().getIntExtra(DOCUMENT_TYPE, 0);
        initTitle("添加" + (type == 0 ? "检查报告" : "体检档案"), "提交");
        if (type == 0)
            binding.llType.setVisibility(View.VISIBLE);
        binding.rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPic.setAdapter(adapter = new BaseRViewAdapter<String, BaseViewHolder>(HealthyDocumentsAddActivity.this) {
            @Override
            public int layoutResId(int position) {
                return R.layout.item_multi_pic;
            }

            @Override
            public int getItemCount() {
                // One extra slot for the add tile after the images, so an empty list still shows
                // one cell.
                return super.getItemCount() + 1;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // The item argument is null; bindData reads the image by position through getItem
                // instead.
                holder.position = position;
                holder.bindData(null, onItemViewClickListener);
            }

            @Override
            public BaseViewHolder holderInstance(final ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    @Override
                    public void bindData(Object item, OnItemViewClickListener listener) {
                        super.bindData(item, listener);
                        // The trailing position is always the add tile, never an image.
                        if (position == getItemCount() - 1) {
                            if (position >= max) {
                                getBinding().ivPic.setVisibility(View.GONE);
                                canAddImg = false;
                            } else {
                                getBinding().ivPic.setVisibility(View.VISIBLE);
                                getBinding().ivPic.setImageResource(com.welvenor.mylibs.R.mipmap.ic_upload_pic);
                                canAddImg = true;
                            }
                        } else {
                            getBinding().ivPic.setVisibility(View.VISIBLE);
                            // Paths starting with "http" load as network images; anything else
                            // loads as a local file.
                            if (getItem(position).startsWith("http")) {
                                GlideShowImageUtils.displayNetImage(context, getItem(position), getBinding().ivPic, com.welvenor.mylibs.R.drawable.bg_default_pic);
                            } else
                                GlideShowImageUtils.displayNativeImage(context, getItem(position), getBinding().ivPic, com.welvenor.mylibs.R.drawable.bg_default_pic);
                        }
                    }

                    @Override
                    public ItemMultiPicBinding getBinding() {
                        return (ItemMultiPicBinding) super.getBinding();
                    }

                    @Override
                    public int getListenerId() {
                        return 1;
                    }
                };
            }
        });
        adapter.setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // The trailing tile opens the picker while under the cap. Any other tap opens the
                // preview screen at that position with request code 1003, and its result comes
                // back with code 1005.
                if (position == adapter.getItemCount() - 1 && canAddImg) {
                    selectPhoto();
                } else {
                    Intent intentPreview = new Intent(getContext(), ImagePreviewDelActivity.class);
                    // The preview screen is given the adapter's current path strings, converted
                    // back into ImageItems.
                    intentPreview.putExtra("extra_image_items", ImageItemUtil.String2ImageItem(adapter.getItems()));
                    intentPreview.putExtra("selected_image_position", position);
                    intentPreview.putExtra("extra_from_items", true);
                    startActivityForResult(intentPreview, 1003);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The order matters: the first entry becomes reportType 1 and the second becomes 2.
        typeStrings.add("化验报告");
        typeStrings.add("影像报告");
    }

    @Override
    protected void fillData() {

    }

    @Override
    public void onRightClick() {
        // Triggered by the title bar's right button, which is labelled as submit in initTitle.
        super.onRightClick();
        submit();
    }

    /**
     * Checks title, then report type (type 0 only), then date; the first one that fails shows a
     * message and stops before any progress is shown.
     */
    private void submit() {
        String date = binding.tvDate.getText().toString();
        String title = binding.etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showMess("请先输入名称");
            return;
        } else if (type == 0 && reportType == 0) {
            showMess("请先选择报告类型");
            return;
        } else if (TextUtils.isEmpty(date)) {
            showMess("请先选择日期");
            return;
        } else {
            // Converts the picked ImageItems into local paths for upload.
            ArrayList<String> uploadImg = ImageItemUtil.ImageItem2String(images);
            showProgress(null);
            // The progress shown above is hidden by the upload failure path or by the request's
            // completion. With no images, leftover URLs are cleared so the request carries an
            // empty list.
            if (!uploadImg.isEmpty()) uploadImages(uploadImg, 0);
            else {
                uploadImages.clear();
                submitToService();
            }
        }
    }

    private void submitToService() {
        String date = binding.tvDate.getText().toString();
        String title = binding.etTitle.getText().toString();
        String remark = binding.etRemark.getText().toString();
        // Only the report endpoint carries reportType; both receive the same title, remark, date
        // and URL list.
        Observable<BaseEntity> observable = null;
        if (type == 0)
            observable = RxRetrofitMannager.createApi(HealthyDocumentApi.class)
                    .createMedicalRecord(title, remark, date, uploadImages, reportType);
        else
            observable = RxRetrofitMannager.createApi(HealthyDocumentApi.class)
                    .createPhysical(title, remark, date, uploadImages);
        // The subscription is bound to DESTROY, so a reply that arrives after the activity is
        // destroyed is not delivered. The request runs on io and the callbacks run on the main
        // thread.
        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity entity) {
                        // On success, a HealthyDocumentsAddEvent with type and reportType goes to
                        // EventBus subscribers and the screen closes. Otherwise the server's
                        // errmsg is shown and the form stays open.
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            showMess("添加成功");
                            EventBus.getDefault().post(new HealthyDocumentsAddEvent(type, reportType));
                            finish();
                        } else {
                            showMess(entity.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // The error path hides progress itself, since onComplete is not called
                        // after an error.
                        showMess(ex.getMessage());
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Uploads imgs[current] and recurses from the success callback, so uploads never overlap. With
     * 3 images it uploads indices 0, 1 and 2, then submits with 3 URLs. A failure stops the chain
     * without submitting.
     */
    private void uploadImages(final ArrayList<String> imgs, final int current) {
        if (imgs == null || imgs.isEmpty() || current >= imgs.size()) {
            hideProgress();
            return;
        }
        // Within a run, the list is cleared only when it starts at index 0, so a retry after a
        // failure does not keep URLs from the earlier attempt.
        if (current == 0)
            uploadImages.clear();
        OssUtils.uploadFile(new OssUtils.OssListener() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The stored URL is the configured visit prefix joined to the uploaded object's
                // key.
                uploadImages.add(AppConfig.OSSEntity.getVisitUrl() + request.getObjectKey());
                // The last index ends the chain: with size 3, current 2 fails 2 < 2 and calls
                // submitToService.
                if (current < imgs.size() - 1)
                    uploadImages(imgs, current + 1);
                else
                    submitToService();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                ToastUtil.showShort(getContext(), "图片上传失败，请重试！");
                hideProgress();
            }
        }, imgs.get(current));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1004 is handled as a picker or camera result, and 1005 as a result from the preview
        // screen.
        if (resultCode == 1004) {
            if (data != null) {
                // A gallery result from request 100 replaces the selection wholesale, unless the
                // returned data marks it as a camera capture (1001).
                if (requestCode == 100 &&
                        data.getIntExtra("requestCode", -1) != 1001) {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null) {
                        adapter.setData(ImageItemUtil.ImageItem2String(images));
                    }
                } else if (requestCode == 1001 ||
                        data.getIntExtra("requestCode", -1) == 1001) {
                    // Camera captures are appended rather than replacing, creating the list on
                    // first use.
                    ArrayList<ImageItem> cameraImage = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (cameraImage != null) {
                        if (images == null)
                            images = new ArrayList<>();
                        images.addAll(cameraImage);
                        adapter.setData(ImageItemUtil.ImageItem2String(images));
                    }
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == 1003) {
                // Preview returns the remaining items after any deletions, and they replace the
                // current selection.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null)
                    adapter.setData(ImageItemUtil.ImageItem2String(images));
            }
        }
    }

    //图片选择
    private void selectPhoto() {
        // The picker is a shared singleton, so its mode, limit, crop and camera settings are
        // applied again before each launch.
        ImagePicker.getInstance().setMultiMode(true); // 多选模式
        ImagePicker.getInstance().setSelectLimit(max);  //最大选择数目
        ImagePicker.getInstance().setCrop(false);      // 不裁剪
        ImagePicker.getInstance().setShowCamera(false);
        Intent intent = new Intent(getContext(), ImageGridActivity.class);
        if (images != null) {
            // The current selection goes along under the IMAGES extra; the result for request 100
            // replaces images.
            intent.putExtra("IMAGES", images);
        }
        startActivityForResult(intent, 100);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Dispatches taps by view id to the date picker, the report-type picker, the gallery or the
     * camera.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                hideSoftInput();
                Calendar startDate = Calendar.getInstance();
                // earliest selectable date lies 18600 days back
                startDate.setTimeInMillis(startDate.getTimeInMillis() - 1607040000000L);
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        binding.tvDate.setText(DateUtil.formatDateTime(date, "yyyy-MM-dd"));
                    }
                })
                        .setRangDate(startDate, Calendar.getInstance())
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                // The picker opens on today when the field is empty; otherwise it opens on the
                // field's date, parsed with the same pattern used to write it.
                if (binding.tvDate.getText().toString().isEmpty())
                    pvTime.setDate(Calendar.getInstance());
                else {
                    Calendar selectDate = Calendar.getInstance();
                    selectDate.setTimeInMillis(DateUtil.strToDate(binding.tvDate.getText().toString(), "yyyy-MM-dd").getTime());
                    pvTime.setDate(selectDate);
                }
                pvTime.show();
                break;
            case R.id.tv_type:
                hideSoftInput();
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        binding.tvType.setText(typeStrings.get(options1));
                        // Offsetting by one keeps 0 free for "not chosen": picking the second
                        // entry (index 1) stores 2.
                        reportType = options1 + 1;
                    }
                }).build();
                pvOptions.setPicker(typeStrings);
                pvOptions.show();
                break;
            case R.id.tv_photo:
                selectPhoto();
                break;
            case R.id.tv_camera:
                // The camera is skipped once 9 or more images exist, the same number as max's
                // initial value.
                if (images != null && images.size() >= 9) {
                    break;
                }
                Intent intent = new Intent(this, ImageGridActivity.class);
                // The TAKE extra asks the grid activity to open the camera directly. Request code
                // 1001 routes the result to the branch that appends captures.
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, 1001);
                break;
        }
    }
}
