/*
 * Acts as the chat callback for MessCallBack and sends chat-related requests through IMApi, using
 * the task and object ids held in the IMCache singleton. One lazily created instance is shared,
 * and creating it sets MessCallBack.isShow to true. sendMess and checkDoctor report back to a view
 * or Context, while sendTextMess ignores the server reply. The start and finish hooks only set
 * IMCache.inChat or call IMCache.close().
 */
package app.model.presenter;

import android.content.Context;

import app.model.api.IMApi;
import app.model.data.DoctorDetailEntity;
import app.ui.activity.DoctorDetailActivity;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import custom.MessCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.IMCache;
import obnovel.presenter.BaseView;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.ToastUtil;

public class IMPresenter extends MessCallBack.CallBack {
    public static IMPresenter imPresenter;

    /**
     * The instance is created on the first call, with no locking, and reused afterwards.
     * MessCallBack.isShow is therefore set once, at that first call.
     */
    public static IMPresenter getImPresenter() {
        if (imPresenter == null) {
            imPresenter = new IMPresenter();
        }
        return imPresenter;
    }

    private IMPresenter() {
        MessCallBack.isShow = true;
    }

    @Override
    public void sendTextMess(String mess, Context context) {
        IMCache cache = IMCache.getCache();
        // Sends the text with the cached task id and task type. The observer's result, error and
        // completion hooks are all empty, so nothing reports success or failure back.
        RxRetrofitMannager.createApi(IMApi.class)
                .callback(cache.getTaskId(), cache.getTaskType(), mess)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity baseEntity) {

                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void sendCustomMess(int type, Context context) {

    }

    /**
     * The view must be an RxAppCompatActivity or an RxFragment; that choice decides which DESTROY
     * event the request is bound to. On a success errcode, the server errmsg is shown and then
     * back.onSuccess() runs. Otherwise only the message is shown. Progress is hidden in onError
     * and onComplete, not in onResult.
     */
    public void sendMess(BaseView view, int type, String id, CallBack back) {
        view.showProgress("正在上传");
        boolean isActivity = view instanceof RxAppCompatActivity;
        view.showProgress(null);
        XObserver<BaseEntity> entity = new XObserver<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onResult(BaseEntity entity) {
                if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                    view.showMess(entity.getErrmsg());
                    back.onSuccess();
                } else
                    view.showMess(entity.getErrmsg());
            }

            @Override
            protected void onError(ApiException ex) {
                view.showMess(ex.getMessage());
                view.hideProgress();
            }

            @Override
            public void onComplete() {
                view.hideProgress();
            }
        };
        // Both branches send the same request, using the given type and id plus the cached task id
        // and task type. They differ only in the lifecycle binding.
        if (isActivity)
            RxRetrofitMannager.createApi(IMApi.class)
                    .sendMess(type, IMCache.getCache().getTaskId(), id, IMCache.getCache().getTaskType())
                    .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity);
        else
            RxRetrofitMannager.createApi(IMApi.class)
                    .sendMess(type, IMCache.getCache().getTaskId(), id, IMCache.getCache().getTaskType())
                    .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity);
    }

    public void checkDoctor(Context context) {
        // This request is not bound to any lifecycle, so its callbacks run whenever the response
        // arrives. The toast and the navigation both use the Context passed in.
        RxRetrofitMannager.createApi(IMApi.class).checkDoctor(IMCache.getCache().getObjId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<DoctorDetailEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity<DoctorDetailEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            // On success it opens DoctorDetailActivity with the doctor uid as the
                            // string extra "data" and the int extra "code" set to 111. This path
                            // expects getData() to be non-null.
                            JumpUtil.overlay(context, DoctorDetailActivity.class, BundleUtil.putStringValue("data", "" + data.getData().getDoc_uid(), BundleUtil.putIntValue("code", 111)));
                        } else {
                            ToastUtil.showShort(context, data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        ToastUtil.showShort(context, ex.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void finishP2P() {
        // Both finish hooks call IMCache.close(), and both start hooks only set IMCache.inChat to
        // true. None of them sends a request.
        IMCache.close();
    }

    @Override
    public void startP2P() {
        IMCache.inChat = true;
    }

    @Override
    public void finishTeam() {
        IMCache.close();
    }

    @Override
    public void startTeam() {
        IMCache.inChat = true;
    }

    /**
     * Lets a sendMess caller react to a successful send. Failures are shown only through the
     * view's messages.
     */
    public interface CallBack {
        void onSuccess();
    }
}
