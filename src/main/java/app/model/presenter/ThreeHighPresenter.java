/*
 * Fetches three series for a time range, namely pressure, sugar and medication, from ThreeHighApi.
 * Each page is passed to the matching view callback. On a server error or a failed request, that
 * callback gets null after a message is shown. Each request is tied to the DESTROY event of its
 * host: an RxAppCompatActivity if the view is one, and otherwise an RxFragment. destroy() clears
 * the view reference, which every get method reads.
 */
package app.model.presenter;

import app.model.api.ThreeHighApi;
import app.model.data.DrugTaskEntity;
import app.model.data.chart.PressureEntity;
import app.model.data.chart.SugarEntity;
import app.model.presenter.contract.ThreeHighContract;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AppConfig;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class ThreeHighPresenter implements ThreeHighContract.Presenter {

    /**
     * This field is not final because destroy() sets it to null.
     */
    private ThreeHighContract.View view;

    public ThreeHighPresenter(ThreeHighContract.View view) {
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
        // The get methods dereference the view, so they must only be called before destroy().
        view = null;
    }

    @Override
    public void getPressureData(String start_time, String end_time) {
        // The start and end times go to the API unchanged, so their format is set by the caller.
        Observable<BaseEntity<PageEntity<PressureEntity>>> observable = RxRetrofitMannager.createApi(ThreeHighApi.class)
                .pressureData(start_time, end_time);
        // Any view that is not an RxAppCompatActivity is cast to RxFragment. A view of neither
        // type throws ClassCastException here.
        if (view instanceof RxAppCompatActivity)
            observable = observable
                    .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        else observable =
                observable
                        .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY));
        // The work runs on the io scheduler and the callbacks on the main thread, after the
        // lifecycle binding has been applied.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<PressureEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<PageEntity<PressureEntity>> baseEntity) {
                        // showDataPressure is called on every outcome, with null after a server
                        // error, so the view must accept null.
                        if (baseEntity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.showDataPressure(baseEntity.getData());
                        } else {
                            view.showMess(baseEntity.getErrmsg());
                            view.showDataPressure(null);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // A failed request also shows the message and then passes null to the
                        // chart callback.
                        view.showMess(ex.getMessage());
                        view.showDataPressure(null);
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
    public void getSugarData(String start_time, String end_time) {
        // This follows the same pattern as getPressureData, with the sugar endpoint and the sugar
        // callback.
        Observable<BaseEntity<PageEntity<SugarEntity>>> observable = RxRetrofitMannager.createApi(ThreeHighApi.class)
                .sugarData(start_time, end_time);
        // The binding is chosen the same way as above, so the view must be an activity or a
        // fragment.
        if (view instanceof RxAppCompatActivity)
            observable = observable
                    .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        else observable =
                observable
                        .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY));
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<SugarEntity>>>() {

                    @Override
                    public void onResult(BaseEntity<PageEntity<SugarEntity>> baseEntity) {
                        // On success the page goes to showDataSugar. Otherwise the message is
                        // shown and null is passed.
                        if (baseEntity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.showDataSugar(baseEntity.getData());
                        } else {
                            view.showMess(baseEntity.getErrmsg());
                            view.showDataSugar(null);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Request failures end the same way: a message, then null to
                        // showDataSugar.
                        view.showMess(ex.getMessage());
                        view.showDataSugar(null);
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
    public void getMedicationData(String start_time, String end_time) {
        // This is the medication series, returned as pages of DrugTaskEntity.
        Observable<BaseEntity<PageEntity<DrugTaskEntity>>> observable = RxRetrofitMannager.createApi(ThreeHighApi.class)
                .medicationData(start_time, end_time);
        // Activity or fragment binding again decides when the request is cut off.
        if (view instanceof RxAppCompatActivity)
            observable = observable
                    .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        else observable =
                observable
                        .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY));
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<DrugTaskEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<PageEntity<DrugTaskEntity>> baseEntity) {
                        // On success the page goes to showDataMedication. Otherwise errmsg is
                        // shown and the callback gets null.
                        if (baseEntity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.showDataMedication(baseEntity.getData());
                        } else {
                            view.showMess(baseEntity.getErrmsg());
                            view.showDataMedication(null);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // A failed request shows its message and passes null, so the view's
                        // callback always runs.
                        view.showMess(ex.getMessage());
                        view.showDataMedication(null);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
