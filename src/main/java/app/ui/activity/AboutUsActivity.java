/*
 * Shows the about-us screen: it loads system info from SystemApi on an IO thread, stamps the local
 * version name onto it and binds it to the layout, and lets the user call the phone number held in
 * that info. initData starts the request behind a progress indicator, and the observer keeps the
 * result in model and binds it when the stream completes or fails. The call button passes through
 * a CALL_PHONE permission check on API 23 and above before phone places the call.
 */
package app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import app.model.api.SystemApi;
import app.model.data.SysInfoEntity;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityAboutUsBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.PermissionUtil;
import obnovel.utils.normal.VersionUtil;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> implements View.OnClickListener {

    /**
     * Null until a successful result arrives or onComplete creates an empty entity; phone returns
     * without doing anything while it is null.
     */
    private SysInfoEntity model;
    public String versionName;//获取版本号
    public String describle;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initUI() {
        initTitle("关于我们");
    }

    /**
     * Dials the value of model.getTitle with ACTION_CALL, which needs CALL_PHONE; the permission
     * is checked again here and the call is skipped quietly when it is not granted.
     */
    public void phone() {
        if (model == null)
            return;
        String phoneNo = model.getTitle();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNo));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        // Read before the request so both onResult and onComplete can copy it into the model.
        versionName = VersionUtil.getVerName(getContext());
        showProgress(null);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so late
        // callbacks do not touch the binding of a dead screen.
        RxRetrofitMannager.createApi(SystemApi.class)
                .systemInfo(2)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<SysInfoEntity>>() {
                    @Override
                    public void onResult(BaseEntity<SysInfoEntity> entity) {
                        // A failing errcode leaves model untouched and only shows the message;
                        // binding the model is left to onComplete or onError.
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            model = entity.getData();
                            // A success without data still gets an empty entity, so the version
                            // name can be set and shown.
                            if (model == null)
                                model = new SysInfoEntity();
                            model.setVerName(versionName);
                        } else
                            showMess(entity.getErrmsg());
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // The model is bound as it stands, which is null unless an earlier result
                        // set it.
                        hideProgress();
                        showMess(ex.getMessage());
                        binding.setModel(model);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                        // Repeats the null guard and version stamp because this is where the
                        // success path actually binds the model to the layout.
                        if (model == null)
                            model = new SysInfoEntity();
                        model.setVerName(versionName);
                        binding.setModel(model);
                    }
                });
    }


    @Override
    protected void fillData() {
        // Hands this activity to the layout as click handler, which routes the bt_phone tap into
        // onClick.
        binding.setOnclick(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_phone:
                // Runtime permission requests exist only from API 23; below that the permission is
                // granted at install, so phone is called directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (PermissionUtil.checkPermission(getContext(),
                            Manifest.permission.CALL_PHONE)) {
                        phone();
                    }
                    else{
                        // This class has no grant callback, so after the request the user has to
                        // tap again for phone to place the call.
                        PermissionUtil.checkAndRequestPermissions(getActivity(), Manifest.permission.CALL_PHONE);
                    }
                } else {
                    phone();
                }
                break;
        }
    }

}
