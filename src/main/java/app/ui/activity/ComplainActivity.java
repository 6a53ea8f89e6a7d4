/*
 * Collects a complaint about the item whose id arrives in the launching intent. The user ticks one
 * or more reason buttons, types content into the bound model, and may attach up to nine photos.
 * Photos are picked through the image-picker grid or the camera, and can be removed on its preview
 * screen. The chosen photos are mirrored into a three-column grid whose last tile is an add
 * button. On submit, the photos are uploaded one at a time to object storage and each returned URL
 * is collected; only after the last upload succeeds is the complaint posted, and the screen closes
 * on success.
 */
package app.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import app.model.api.MedicalApi;
import app.model.model.ComplainModel;
import app.ui.viewholder.CommonHolder;
import app.util.OssUtils;
import app.util.widget.GlideShowImageUtils;
import app.util.widget.RecyclerViewUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.util.ImageItemUtil;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityComplainBinding;
import com.welvenor.docteam.databinding.ItemImgUploadBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseActivity;
import obnovel.ui.widget.XButton;
import obnovel.ui.widget.XButtonObsever;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.normal.ToastUtil;

public class ComplainActivity extends BaseActivity<ActivityComplainBinding>
        implements View.OnClickListener, XButtonObsever.OnSingleModeCheckChangLisener, XButtonObsever.OnCheckChangLisener {
    /**
     * Tracks the four reason buttons; its check callbacks keep the model's types list in step with
     * the ticked buttons.
     */
    private XButtonObsever obsever;
    private ComplainModel model;
    /**
     * Photo cap, used both as the picker's select limit and as the grid position at which the add
     * tile is hidden.
     */
    private int max = 9;
    /**
     * Set by fillView for the trailing tile and read by its click handler, so a tap on the last
     * tile opens the picker only while fewer than max photos are shown.
     */
    private boolean canAddImg;
    /**
     * Holds local image paths followed by one trailing placeholder entry that renders as the add
     * tile; the placeholder is re-appended each time the data is replaced.
     */
    private CommonAdapter<String, CommonHolder> commonAdapter;
    /**
     * Remote URLs of the photos uploaded during the current submit; they are sent with the
     * complaint, or null is sent when the list is empty.
     */
    private ArrayList<String> uploadImages = new ArrayList<>();
    /**
     * Stays null until the picker, camera or preview returns a selection, and submit uses that to
     * skip uploading.
     */
    ArrayList<ImageItem> images = null;// 已选中得图片

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_complain;
    }

    @Override
    protected void initUI() {
        initTitle("我要投诉");
    }

    @Override
    protected void initData() {
        obsever = new XButtonObsever(4, 0);
        obsever.setSingleMode(false);
        obsever.subscribe(binding.xb1);
        obsever.subscribe(binding.xb2);
        obsever.subscribe(binding.xb3);
        obsever.subscribe(binding.xb4);
        obsever.setOneModeListener(this);
        obsever.setCheckChangLisener(this);
        commonAdapter = new CommonAdapter<String, CommonHolder>(getContext()) {

            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_img_upload;
            }

            @Override
            public CommonHolder holderInstance(final ViewDataBinding binding, final int viewType) {
                return new CommonHolder<String, CommonHolder>(binding) {
                    @Override
                    public void fillView() {
                        ItemImgUploadBinding itemBinding = (ItemImgUploadBinding) this.binding;
                        itemBinding.setOnclick(this);
                        // The trailing tile is the add button: with 9 photos before it, its
                        // position is 9, which reaches max, so it is hidden and adding stops; with
                        // 8 photos it sits at position 8 and stays visible.
                        if (position == getItemCount() - 1) {
                            if (position >= max) {
                                itemBinding.ivPic.setVisibility(View.GONE);
                                canAddImg = false;
                            } else {
                                itemBinding.ivPic.setVisibility(View.VISIBLE);
                                itemBinding.ivPic.setImageResource(com.welvenor.mylibs.R.mipmap.ic_upload_pic);
                                canAddImg = true;
                            }
                        } else {
                            itemBinding.ivPic.setVisibility(View.VISIBLE);
                            GlideShowImageUtils.displayNativeImage(context, item, itemBinding.ivPic, com.welvenor.mylibs.R.drawable.bg_default_pic);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        // The preview gets the list without the trailing placeholder, so position
                        // points at the same photo there as in the grid.
                        if (position == getItemCount() - 1 && canAddImg) {
                            selectPhoto();
                        } else {
                            Intent intentPreview = new Intent(getContext(), ImagePreviewDelActivity.class);
                            intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS,
                                    ImageItemUtil.String2ImageItem(commonAdapter.getItemData().subList(0,
                                            commonAdapter.getItemCount() - 1)));
                            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                            intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                            startActivityForResult(intentPreview, ImagePicker.REQUEST_CODE_PREVIEW);
                        }
                    }
                };
            }
        };
        // Seeds the grid with only the placeholder so the add tile shows before any photo is
        // chosen.
        commonAdapter.append("");
    }

    @Override
    protected void fillData() {
        binding.setModel(model = new ComplainModel());
        // Requires a string extra named "id"; if the activity is launched without extras,
        // getExtras() returns null and this line throws.
        model.setId(getIntent().getExtras().getString("id"));
        model.setType(1);// 一个投诉
        // The list starts as [1], so submitting without touching the buttons passes the empty-list
        // check.
        model.setTypes(new ArrayList<Integer>());
        model.getTypes().add(1);//默认选择一个
        binding.setOnclick(this);
        binding.recyclerView.setLayoutManager(RecyclerViewUtil.nestedGridMannger(getContext(), 3));
        binding.recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                submit();
                break;
        }
    }

    private void submit() {
        if (model.getTypes().size() == 0) {
            showMess("请至少选择一个投诉原因");
        } else {
            // When images is still null, the complaint goes out without photos and without a
            // progress dialog.
            if (images != null) {
                ArrayList<String> uploadImg = ImageItemUtil.ImageItem2String(images);
                showProgress(null);
                // The upload chain calls submitToService itself after the last upload, so
                // returning here prevents a second, early submit.
                if (!uploadImg.isEmpty()) {
                    uploadImages(uploadImg, 0);
                    return;
                }
                // An emptied selection must not resend URLs left over from an earlier upload.
                uploadImages.clear();
            }
            submitToService();
        }
    }

    private void submitToService() {
        // Posts types, content, id and the uploaded URLs. The request runs on an IO thread, the
        // result arrives on the main thread, and the subscription is dropped when the activity is
        // destroyed.
        RxRetrofitMannager.createApi(MedicalApi.class)
                .complain(model.getTypes(), model.getContent(), model.getId(), uploadImages.isEmpty() ? null : uploadImages)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity data) {
                        // On success the server message is shown and the screen closes; otherwise
                        // the message is shown and the user stays to retry.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            showMess(data.getErrmsg());
                            finish();
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                        // The error path hides the progress dialog that submit showed.
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Uploads imgs one by one by recursing from each success callback. Only one upload is in
     * flight at a time, and the URLs end up in the same order as imgs.
     */
    private void uploadImages(final ArrayList<String> imgs, final int current) {
        if (imgs == null || imgs.isEmpty() || current >= imgs.size()) return;
        // Only the first step clears, so a new attempt after a failure starts from an empty URL
        // list while later steps keep appending.
        if (current == 0) uploadImages.clear();
        OssUtils.uploadFile(new OssUtils.OssListener() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // The URL is the configured visit prefix joined with the uploaded object's key.
                uploadImages.add(AppConfig.OSSEntity.getVisitUrl() + request.getObjectKey());
                // Example with three photos: success at index 0 uploads index 1, success at 1
                // uploads 2, and success at 2 (size minus one) posts the complaint.
                if (current < imgs.size() - 1) {
                    uploadImages(imgs, current + 1);
                } else {
                    submitToService();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                // A failure ends the chain and nothing is posted; submitting again restarts from
                // index 0.
                ToastUtil.showShort(getContext(), "图片上传失败，请重试！");
                hideProgress();
            }
        }, imgs.get(current));
    }

    @Override
    public void onOneModeCheckChanged(XButton button) {
        // Button tags start at zero, so tag 0 stores type 1.
        model.setType(button.getXTag() + 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS comes back from the picker grid or the camera, and RESULT_CODE_BACK
        // from the preview screen.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                // A grid result (request 100, not flagged as a camera capture) replaces the whole
                // selection, since the grid was opened with the current images preselected.
                if (requestCode == 100 && data.getIntExtra("requestCode", -1) != ImagePicker.REQUEST_CODE_TAKE) {
                    //添加图片返回
                    images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    loge("size1:" + images.size());
                    if (images != null) {
                        commonAdapter.setData(ImageItemUtil.ImageItem2String(images));
                        commonAdapter.append(null);
                    }
                } else if (requestCode == ImagePicker.REQUEST_CODE_TAKE || data.getIntExtra("requestCode", -1) == ImagePicker.REQUEST_CODE_TAKE) {
                    ArrayList<ImageItem> cameraImage = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (cameraImage != null) {
                        if (images == null) {
                            images = new ArrayList<>();
                        }
                        images.addAll(cameraImage);
                        loge("size2" + images.size());
                        commonAdapter.setData(ImageItemUtil.ImageItem2String(images));
                        commonAdapter.append("");
                    }
                }
            }
        }
        //预览图片返回
        else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // The preview returns the list left after deletions, which becomes the new selection.
            if (data != null && requestCode == ImagePicker.REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                loge("size3:" + images.size());
                if (images != null) {
                    commonAdapter.setData(ImageItemUtil.ImageItem2String(images));
                    commonAdapter.append("");
                }
            }
        }
    }

    private void selectPhoto() {
        // These settings go on the shared picker instance, so they stay in effect for later uses
        // of it.
        ImagePicker.getInstance().setMultiMode(true);
        ImagePicker.getInstance().setSelectLimit(max);
        ImagePicker.getInstance().setCrop(false);
        Intent intent = new Intent(getContext(), ImageGridActivity.class);
        if (images != null) {
            // Passing the current images lets the grid open with them already selected.
            intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
        }
        startActivityForResult(intent, 100);
    }

    @Override
    public void onCheckChanged(boolean check, XButton button) {
        // The cast makes remove take the Integer as a value: unticking tag 2 removes the value 3,
        // not the element at index 3.
        if (check) model.getTypes().add(button.getXTag() + 1);
        else model.getTypes().remove((Integer) (button.getXTag() + 1));
    }
}
