/*
 * Sends one set of health measurements to the server through MedicalApi.sangaoSave and reports the
 * outcome to its view. The set covers height and weight, blood pressure and heart rate, blood
 * sugar, blood lipids, the times of the readings and a remark. The lifecycle methods do nothing;
 * instead, the request's lifetime is tied to the activity's DESTROY event, so the view must be an
 * RxAppCompatActivity.
 */
package app.model.presenter;

import app.model.api.MedicalApi;
import app.model.presenter.contract.ManngerThreeHighContract;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class ManngerThreeHighPresenter implements ManngerThreeHighContract.Presenter {

    ManngerThreeHighContract.View view;

    public ManngerThreeHighPresenter(ManngerThreeHighContract.View view) {
        this.view = view;
    }

    /**
     * This presenter holds no state beyond the view, so there is nothing to pause, stop or release
     * in these hooks.
     */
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

    }

    @Override
    public void save(String height, String weight,
                     String systolicPressure, String diastolicPressure, String heartRate,
                     Integer sugarType, String bloodSugar,
                     String totalCholesterol, String triglyceride, String highDensity,
                     String lowDensity, String fatEggWhiteA, String fatEggWhiteB,
                     String pressureTime, String sugarTime, String fatTime, String remark) {
        // All seventeen arguments go to sangaoSave unchanged and in the same order, all as strings
        // except sugarType. Nothing is checked here, so empty or null values reach the API as
        // given.
        RxRetrofitMannager.
                createApi(MedicalApi.class).
                sangaoSave(height, weight, systolicPressure, diastolicPressure, heartRate, sugarType, bloodSugar, totalCholesterol, triglyceride, highDensity, lowDensity, fatEggWhiteA, fatEggWhiteB, pressureTime, sugarTime, fatTime, remark).
                compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity baseData) {
                        // On success the view first receives a fixed confirmation text through
                        // onErr, then onSuccess, in that order.
                        if (baseData.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.onErr("保存成功");
                            view.onSuccess();
                        } else {
                            view.onErr(baseData.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // This presenter manages no progress indicator, so a failure only needs
                        // its message shown.
                        view.onErr(e.getMessage());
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
    public void getExceptionDate() {

    }

}
