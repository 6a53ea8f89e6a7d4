/*
 * One screen both creates and edits a geofence, with the mode chosen by the integer "code" extra:
 * NEW_ONE means create, and any other value means edit the fence whose "id" extra is loaded from
 * the server. Form state lives in an EditFenceModel bound to the layout. The location comes back
 * from PickLocationActivity through onActivityResult, and two toggle buttons supply the app and
 * message notification flags. submit checks the name, radius and location, then sends either a
 * create or an edit request through one shared observer; delete is reachable only in edit mode and
 * runs after a confirm dialog.
 */
package app.ui.activity.heartwork;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.model.api.HeartWorkApi;
import app.model.data.FenceDetailEntity;
import app.model.data.LocationEntity;
import app.model.model.EditFenceModel;
import app.ui.widget.ShowWindow;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityEditFenceBinding;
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
import obnovel.utils.app.JumpUtil;

public class EditFenceActivity extends BaseActivity<ActivityEditFenceBinding> implements View.OnClickListener {
    /**
     * Passed as the "code" extra to open the screen in create mode; FenceActivity sends it from
     * its add button.
     */
    public static final int NEW_ONE = 28;//新建
    /**
     * Request code for the location picker, matched again in onActivityResult.
     */
    private final int RQUEST_LOCATION = 19;
    private int code;
    private EditFenceModel model;
    /**
     * Set only in edit mode; initDetail, edit and delete all send it, while create mode leaves it
     * null.
     */
    private String id;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_fence;
    }

    @Override
    protected void initUI() {
        // The intent must carry an extras bundle, or getExtras() returns null and this call
        // throws. A missing "code" key gives getInt's default of 0, which is not 28, so the screen
        // opens in edit mode.
        code = getIntent().getExtras().getInt("code");
        initTitle(code == NEW_ONE ? "新增智能围栏" : "编辑智能围栏");
        binding.setOnclick(this);
        // The same model object is kept in a field and given to the binding, so initDetail and
        // onActivityResult write into the object the layout displays.
        binding.setModel(model = new EditFenceModel());

    }

    @Override
    protected void initData() {
        // In create mode there is no saved fence, so the delete button is hidden and no detail
        // request is made.
        if (code != NEW_ONE) {
            id = getIntent().getExtras().getString("id");
            initDetail();
        } else {
            binding.btDelete.setVisibility(View.GONE);
        }

    }

    private void initDetail() {
        // The progress indicator started here is hidden in both onComplete and onError, so it
        // closes on either outcome.
        showProgress(null);
        RxRetrofitMannager.createApi(HeartWorkApi.class).detail(id)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<FenceDetailEntity>>() {
                    @Override
                    public void onResult(BaseEntity<FenceDetailEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            model.setName(data.getData().getTitle());
                            model.setRadius(data.getData().getRadius());
                            LocationEntity locationEntity = new LocationEntity();
                            locationEntity.setAddr(data.getData().getLocation());
                            // The server sends coordinates as strings; Double.parseDouble throws
                            // NumberFormatException on non-numeric text and NullPointerException
                            // on null.
                            locationEntity.setLatitude(Double.parseDouble(data.getData().getLatitude()));
                            locationEntity.setLongitude(Double.parseDouble(data.getData().getLongitude()));
                            model.setLocationEntity(locationEntity);
                            // The flag "1" turns a toggle on and any other value leaves it off,
                            // which matches the "1"/"2" encoding that submit sends.
                            binding.xbuttonApp.setHaveChecked(data.getData().getApp_infor().equals("1"), false);
                            binding.xbuttonMess.setHaveChecked(data.getData().getNote_infor().equals("1"), false);
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgress();
                        showMess(ex.getMessage());

                    }
                });
    }

    @Override
    protected void fillData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location:
                // The picked location returns through onActivityResult under RQUEST_LOCATION.
                JumpUtil.startForResult(this, PickLocationActivity.class, RQUEST_LOCATION, null);
                break;
            case R.id.bt_submit:
                submit();
                break;
            case R.id.bt_delete:
                ShowWindow.create(getContext())
                        .content("确认删除？", null)
                        .buttons("确认", "取消")
                        .callback(new ShowWindow.CallBack() {
                            @Override
                            public void submit() {
                                delete();
                            }

                            @Override
                            public void cancel() {

                            }
                        }).build().showCenter(getView());
                break;
        }
    }

    private void submit() {
        // The checks run in order and only the first failure is reported. For example, with both
        // name and radius empty, only the name message appears and no request is sent.
        if (TextUtils.isEmpty(model.getName())) {
            showMess("请输入围栏地址名称");
        } else if (TextUtils.isEmpty(model.getRadius())) {
            showMess("请输入安全半径");
        } else if (model.getLocationEntity() == null) {
            showMess("请选择定位点");
        } else {
            // One observer serves both create and edit. On the success code it finishes the
            // screen, and the server message is shown in both outcomes.
            XObserver<BaseEntity> xObserver = new XObserver<BaseEntity>() {
                @Override
                public void onResult(BaseEntity data) {
                    if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                        finish();
                    }
                    showMess(data.getErrmsg());
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onComplete() {
                }

                @Override
                protected void onError(ApiException ex) {
                    showMess(ex.getMessage());
                }
            };
            if (code == NEW_ONE) {
                // Coordinates become strings by concatenating them with "", and each toggle is
                // sent as "1" when checked and "2" when not.
                RxRetrofitMannager.createApi(HeartWorkApi.class)
                        .create(model.getName(), model.getLocationEntity().getAddr(),"" + model.getLocationEntity().getLongitude(),
                                "" + model.getLocationEntity().getLatitude(), model.getRadius(),
                                binding.xbuttonApp.isHaveChecked() ? "1" : "2", binding.xbuttonMess.isHaveChecked() ? "1" : "2")
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(xObserver);
            } else {
                // Edit sends the same fields as create, with the fence id in front.
                RxRetrofitMannager.createApi(HeartWorkApi.class)
                        .edit(id,model.getName(), model.getLocationEntity().getAddr(),"" + model.getLocationEntity().getLongitude(),
                                "" + model.getLocationEntity().getLatitude(), model.getRadius(),
                                binding.xbuttonApp.isHaveChecked() ? "1" : "2", binding.xbuttonMess.isHaveChecked() ? "1" : "2")
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(xObserver);
            }
        }
    }

    private void delete() {
        RxRetrofitMannager.createApi(HeartWorkApi.class).delete(id)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            finish();
                        }
                        showMess(data.getErrmsg());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the location request is accepted. Any other code, such as
        // RESULT_CANCELED (0) from a cancelled pick, leaves the current location unchanged.
        if (requestCode == RQUEST_LOCATION && resultCode == 1) {
            model.setLocationEntity((LocationEntity) data.getExtras().getParcelable("data"));
        }
    }
}
