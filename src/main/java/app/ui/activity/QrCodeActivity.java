/*
 * Scans a QR code with the camera and, when the decoded text yields a doctor id, binds the user to
 * that doctor through MedicalApi. initData asks for camera permission, installs the scan delegate,
 * then starts the camera and the spotting loop. Every failed step restarts spotting so the user
 * can simply scan again. A successful bind posts a ServiceEvent on the default EventBus and closes
 * the screen, and onDestroy stops spotting and the camera before the base class tears down.
 */
package app.ui.activity;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.model.api.MedicalApi;
import app.model.data.event.ServiceEvent;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityQrCodeBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.PermissionUtil;

public class QrCodeActivity extends BaseActivity<ActivityQrCodeBinding> implements View.OnClickListener {

    ZBarView mQrCode;

    @Override
    protected void initBeforeBindView() {
        removeActionBar();
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initUI() {
        // Kept in a field because the delegate, the network callbacks and onDestroy all restart or
        // stop the same scanner view.
        mQrCode = binding.qrcodeScan;

    }

    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtil.checkAndRequestPermissions(instance, Manifest.permission.CAMERA);
        }

        mQrCode.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                try {
                    // The scanned text is URL-decoded first so an encoded '=' or other escaped
                    // characters are restored before splitting.
                    String s = URLDecoder.decode(result, "utf-8");
                    Log.e(TAG, "onScanQRCodeSuccess: " + s);
                    // The doctor id follows the first '='
                    String docUid = s.split("=")[1];
                    // Text with nothing after '=' yields an empty id; spotting restarts instead of
                    // sending a blank bind request.
                    if (TextUtils.isEmpty(docUid)){
                        mQrCode.startSpotAndShowRect();
                    } else {
                        bindPrivateDoc(docUid);
                    }
                } catch (Exception e) {
                    mQrCode.startSpotAndShowRect();
                }

            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                Log.e(TAG, "onScanQRCodeOpenCameraError:扫描失败 ");
                // Waits one second, then retries spotting on the main thread, since the scanner
                // view must be touched from the UI thread.
                Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mQrCode.startSpotAndShowRect();
                    }
                });
            }
        });
        mQrCode.startCamera();
        mQrCode.startSpotAndShowRect();
    }

    private void bindPrivateDoc(String docUid) {
        RxRetrofitMannager.createApi(MedicalApi.class).underlineSign(docUid)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS){
                            // ServiceEvent(1) goes to whatever subscribers are registered on the
                            // default bus; this screen then closes.
                            EventBus.getDefault().post(new ServiceEvent(1));
                            finish();
                        } else {
                            mQrCode.startSpotAndShowRect();
                        }
                        // The server message is shown on both branches, after either finishing or
                        // restarting the scan.
                        showMess(data.getErrmsg());

                    }

                    @Override
                    protected void onError(ApiException ex) {

                        showMess(ex.getMessage());
                        mQrCode.startSpotAndShowRect();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }


    @Override
    protected void onDestroy() {
        // Spotting is stopped before the camera it reads from, and both before super.onDestroy.
        mQrCode.stopSpotAndHiddenRect();
        mQrCode.stopCamera();
        super.onDestroy();
    }

    @Override
    protected void fillData() {

        binding.setOnclick(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                finish();
                break;
        }
    }




}
