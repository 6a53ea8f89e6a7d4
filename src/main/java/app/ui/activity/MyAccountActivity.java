/*
 * Shows the singleton account model and lets the user change the name and the avatar. A new name
 * goes from EditWindow straight to updateInfo. A new avatar comes from the camera or gallery
 * through onActivityResult; it is decoded, saved to the buffer folder and uploaded through the
 * presenter. uploadOk then passes the first returned URL to updateInfo. updateInfo calls the
 * account API and, on success, writes only the value it was given into the shared model.
 */
package app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.model.api.SystemApi;
import app.model.model.MineModel;
import app.model.presenter.FilePresenter;
import app.model.presenter.contract.FileContract;
import app.ui.widget.EditWindow;
import app.ui.widget.PhotoCameraWindow;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityMyAccountBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.MVPBaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.storage.PhotoMannager;

public class MyAccountActivity extends MVPBaseActivity<ActivityMyAccountBinding, FilePresenter> implements View.OnClickListener, FileContract.View {

    private MineModel model;
    /**
     * These request codes let onActivityResult tell a camera result from a gallery result.
     */
    private final int REQUEST_CAMERA = 7778;
    private final int REQUEST_PHOTO = 99;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();

    }

    @Override
    protected void initPresenter() {
        presenter = new FilePresenter(this);

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initUI() {
        initTitle("个人信息");
        binding.setOnclick(this);
        // Keeping the singleton in a field lets updateInfo write to the same instance the layout
        // is bound to.
        binding.setModel(model = MineModel.getInstance());



    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_head:
                openWindow();

                break;
            case R.id.bt_name:
                EditWindow.create(getContext())
                        .content(null, model.getName())
                        .buttons("确定", null)
                        .callback(new EditWindow.CallBack() {
                            @Override
                            public void submit(final String content) {
                                // A null URL makes this call update only the name.
                                updateInfo(null, content);
                            }

                            @Override
                            public void cancel() {

                            }
                        })

                        .build()
                        .showCenter(getView());
                break;
        }
    }




    private void updateInfo(final String url, final String content) {
        RxRetrofitMannager
                .createApi(SystemApi.class)
                .updateInfo(content, url)
                .compose(this.<BaseEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity entity) {
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {

                            // Only the non-null argument is stored. One call therefore changes
                            // either the name or the avatar without clearing the other.
                            if (content != null) model.setName(content);
                            if (url != null) model.setHeadUrl(url);

                        } else {
                            showMess(entity.getErrmsg());

                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                        hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void openWindow() {
        new PhotoCameraWindow(this, new PhotoCameraWindow.CallBack() {
            @Override
            public void camera() {
                openCamera();
            }

            @Override
            public void photo() {
                openPhoto();
            }

            @Override
            public void cancel() {

            }
        }).showCenter(getView());
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        String sdStatus = Environment.getExternalStorageState();
        // The camera is launched only when external storage is mounted; otherwise a toast is
        // shown.
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getContext(), "sdcard不可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开相册
     */
    private void openPhoto() {
        // Single-selection mode with a count of 1, so the result list under "select_result" holds
        // one path.
        MultiImageSelector.create(this)
                .showCamera(false)
                .count(1)
                .single()   // single mode
                .start(this, REQUEST_PHOTO);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (requestCode == REQUEST_PHOTO) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                Bitmap bitmap = BitmapFactory.decodeFile(path.get(0));
                if (bitmap == null) {
                    Toast.makeText(getContext(), "找不到图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<File> bits = new ArrayList<>();
                // The saved file is named from the bitmap's hashCode with a .jpg suffix.
                bits.add(PhotoMannager.saveBitmap(AppConfig.SAVEDFILE_LOCATION_BUFFER_BIT, bitmap.hashCode() + ".jpg", bitmap));
                uploadImg(bits);


            }
        }

        try {
            // A camera result is handled only when the intent carries a Uri or extras. Exceptions
            // in this block are caught and ignored.
            if (requestCode == REQUEST_CAMERA && data != null && (data.getData() != null || data.getExtras() != null)) {
                Bitmap photo = null;
                Uri uri = data.getData();//这里是图片的路径 ，如果为空 ，说明图片没有拿到
                if (uri != null) {
                    // The file at the Uri path is tried first. If it cannot be decoded, the bitmap
                    // under the "data" extra is used instead.
                    photo = BitmapFactory.decodeFile(uri.getPath());
                }
                if (photo == null) {
                    Bundle bundle = data.getExtras();//有的手机你Data()取不到值 ，只能用getExtras的Bitmap
                    if (bundle != null) {
                        photo = (Bitmap) bundle.get("data");
                    } else {
                        Toast.makeText(getContext(), "找不到图片", Toast.LENGTH_SHORT).show();
                    }
                }
                List<File> bits = new ArrayList<>();
                bits.add(PhotoMannager.saveBitmap(AppConfig.SAVEDFILE_LOCATION_BUFFER_BIT, photo.hashCode() + ".jpg", photo));

                uploadImg(bits);
            }
        } catch (Exception e) {

        }
    }

    private void uploadImg(List<File> bits) {
        presenter.upload(bits, "bits");
    }

    @Override
    public void uploadOk(List<String> data) {
        // The first returned URL becomes the new head image. The name argument is null, so the
        // name is kept.
        updateInfo(data.get(0), null);

    }
}
