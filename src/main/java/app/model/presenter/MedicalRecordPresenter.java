/*
 * Loads and updates the user's medical record through HealthyDocumentApi, showing a progress
 * indicator while each request runs. Both requests are bound to the hosting activity's DESTROY
 * event, run on the io scheduler and report back on the main thread. Success goes to showData or
 * updateOk, and server or transport errors go to showMess. destroy() clears the view reference, so
 * no other method may be called after it.
 */
package app.model.presenter;

import app.model.api.HealthyDocumentApi;
import app.model.data.MedicalRecordEntity;
import app.model.presenter.contract.MedicalRecordContract;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class MedicalRecordPresenter implements MedicalRecordContract.Presenter {
    /**
     * The view must be an RxAppCompatActivity, because both requests cast it to bind their
     * lifetime. It is null after destroy().
     */
    private MedicalRecordContract.View view;
    public MedicalRecordPresenter(MedicalRecordContract.View view) {
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Clearing the reference stops this presenter from holding the activity. Every other
        // method dereferences view, so calling one afterwards throws NullPointerException.
        view = null;
    }

    @Override
    public void updateMedicalRecord(String nickname,
                                    String sex,
                                    String blood_type,
                                    String date_birth,
                                    List<String> chronic_status,
                                    String allergic,
                                    String ill_history,
                                    String is_smoke,
                                    String is_drink,
                                    String is_night,
                                    String is_glycuresis,
                                    String is_feritin,
                                    String is_inherit) {
        // Progress is shown before the call and hidden in onError or onComplete, whichever ends
        // the stream.
        view.showProgress(null);
        // The arguments pass through in order with no checks. chronic_status is the only list, and
        // the is_ flags are sent as strings exactly as given.
        RxRetrofitMannager.createApi(HealthyDocumentApi.class)
                .updateMedicalRecord(nickname,
                        sex,
                        blood_type,
                        date_birth,
                        chronic_status,
                        allergic,
                        ill_history,
                        is_smoke,
                        is_drink,
                        is_night,
                        is_glycuresis,
                        is_feritin,
                        is_inherit)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity entity) {
                        // A non-success errcode shows the server's message, and onComplete still
                        // hides progress.
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.updateOk();
                        } else {
                            view.showMess(entity.getErrmsg());
                        }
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
                });
    }

    @Override
    public void getMedicalRecord() {
        view.showProgress(null);
        // The record is always requested with the fixed id 0, not a value from the caller.
        int decUserId = 0;
        RxRetrofitMannager.createApi(HealthyDocumentApi.class)
                .getMedicalRecord(decUserId)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<MedicalRecordEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity<MedicalRecordEntity> entity) {
                        // On success the parsed record goes to showData; otherwise the server's
                        // errmsg is shown.
                        if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.showData(entity.getData());
                        } else {
                            view.showMess(entity.getErrmsg());
                        }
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
                });
    }


}
