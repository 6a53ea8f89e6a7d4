/*
 * Runs the main screen's network actions: fetching a diagnosis guide, sending an SOS, fetching a
 * phone number and dialing it, checking the app version, and loading message counts. Each method
 * builds an API call through RxRetrofitMannager and binds it to the host's DESTROY event. It runs
 * the call on the io scheduler and delivers results on the main thread to an XObserver. A result
 * whose errcode equals AppConfig.REQUEST_SUCCESS goes to a view callback, and most failures
 * surface the server's errmsg. The view must be the hosting component itself, because each method
 * casts it to RxFragment, Fragment or RxAppCompatActivity.
 */
package app.model.presenter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;

import app.model.api.IMApi;
import app.model.api.MedicalApi;
import app.model.api.SystemApi;
import app.model.data.DignoseGuideEntity;
import app.model.data.MessNumEntity;
import app.model.data.PhoneEntity;
import app.model.data.VersionEntity;
import app.model.presenter.contract.MainContract;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.presenter.RecyclerPresener;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.PermissionUtil;

public class MainPresenter extends RecyclerPresener implements MainContract.Presenter {

    /**
     * This is the same object handed to RecyclerPresener, kept here with its contract type so the
     * request callbacks can report through it.
     */
    MainContract.View view;
    public static final int  ASK_DOCTOR = 1;
    public static final int  DECODE_REPORT = 2;
    public static final int  ONE_TO_ONE = 3;
    public static final int  MDT = 4;

    public MainPresenter(MainContract.View view) {
        super(view);
        this.view = view;
    }


    @Override
    public void startGuide(final int type) {
        // Progress is shown before the call is built and is hidden in onComplete or onError, since
        // a stream ends with one or the other.
        view.showProgress(null);
        Observable<BaseEntity<DignoseGuideEntity>> observable = RxRetrofitMannager.
                createApi(IMApi.class).
                diagnoseGuide(type);
        // The view may be an activity or a fragment here, so the lifecycle binding is chosen by
        // type. A view that is neither an RxAppCompatActivity nor an RxFragment fails with
        // ClassCastException in the else branch.
        if (view instanceof RxAppCompatActivity) {
            observable = observable.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            observable = observable.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY));
        }
        // compose runs before subscribe, so the DESTROY binding covers the whole request. Network
        // work runs on io, and the callbacks run on the main thread, where the view is updated.
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new XObserver<BaseEntity<DignoseGuideEntity>>() {
                    @Override
                    public void onResult(BaseEntity<DignoseGuideEntity> entity) {
                        // On success the guide data goes to the view; any other errcode shows the
                        // server message, and onComplete still hides progress.
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.onSuccess(entity.getData());
                        } else {
                            view.showMess(entity.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {

                        // Failures that reach onError are only logged through the view, not shown
                        // as a message.
                        view.loge(ex.getMessage());
                        view.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }
                });
    }

    @Override
    public void sos() {
        view.showProgress(null);
        // Unlike startGuide, this method casts the view straight to RxFragment, so sos can only be
        // called from a fragment-based view.
        RxRetrofitMannager.createApi(MedicalApi.class).sos().
                compose((((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity entity) {
                        // Both branches show the server's errmsg, so the user sees the server's
                        // text whether or not the errcode is REQUEST_SUCCESS.
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.showMess(entity.getErrmsg());
                        } else {
                            view.showMess(entity.getErrmsg());
                        }

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.loge(ex.getMessage());
                        view.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }
                });
    }

    @Override
    public void phone() {
        // The observer is built once, before the permission check, so both branches below can
        // subscribe the same one.
        XObserver<BaseEntity<PhoneEntity>> observer = new XObserver<BaseEntity<PhoneEntity>>() {
            @Override
            public void onResult(BaseEntity<PhoneEntity> entity) {
                if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                    // On success the number becomes a tel: URI and is dialed directly with
                    // ACTION_CALL, which needs CALL_PHONE. For example, a phone value 12345 gives
                    // tel:12345.
                    String number = entity.getData().getPhone();
                    Intent data = new Intent(Intent.ACTION_CALL, Uri
                            .parse("tel:" + number));
                    ((Fragment) view).startActivity(data);
                } else {
                    view.showMess(entity.getErrmsg());
                }
            }

            @Override
            protected void onError(ApiException ex) {
                view.loge(ex.getMessage());
                view.hideProgress();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                view.hideProgress();
            }
        };
        Observable<BaseEntity<PhoneEntity>> observable =RxRetrofitMannager.createApi(MedicalApi.class).phone().
                compose((((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
        // From API 23 on, permissions are granted at run time. Without CALL_PHONE, this method
        // only requests the permission and returns, with no progress shown and no subscription
        // made, so phone() must be called again after the grant.
        if (Build.VERSION.SDK_INT >= 23) {
            if (PermissionUtil.checkPermission(((Fragment) view).getContext(), Manifest.permission.CALL_PHONE)) {
                view.showProgress(null);
                observable.subscribe(observer);
            } else {
                PermissionUtil.checkAndRequestPermissions(((Fragment) view).getActivity(), Manifest.permission.CALL_PHONE);
            }
        }else {
            view.showProgress(null);
            observable.subscribe(observer);
        }


    }

    @Override
    public void versionConfirm() {
        // No progress indicator is used here. Only a successful result reaches versionOk, a
        // non-success errcode is dropped with no feedback, and errors show their message.
        RxRetrofitMannager.createApi(SystemApi.class).
                version().
                compose((((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new XObserver<BaseEntity<VersionEntity>>() {
                    @Override
                    public void onResult(BaseEntity<VersionEntity> data) {
                        if(data.getErrcode() ==AppConfig.REQUEST_SUCCESS){
                            view.versionOk(data.getData());
                        }
                    }
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                    @Override
                    protected void onError(ApiException ex) {
                        view.showMess(ex.getMessage());
                    }
                });
    }

    @Override
    public void messNum() {

        // The request sends a list holding the single value 1 to messNum.
        List<Integer> list = new ArrayList<>();
        list.add(1);
        RxRetrofitMannager.createApi(SystemApi.class).
                messNum(list).
                compose((((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new XObserver<BaseEntity<MessNumEntity>>() {
                    @Override
                    public void onResult(BaseEntity<MessNumEntity> data) {
                        // Only a successful result reaches messOk; any other errcode produces no
                        // feedback.
                        if(data.getErrcode() ==AppConfig.REQUEST_SUCCESS){
                            view.messOk(data.getData());
                        }
                    }
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                    @Override
                    public void onComplete() {

                    }
                    @Override
                    protected void onError(ApiException ex) {
                        view.showMess(ex.getMessage());
                    }
                });
    }


}
