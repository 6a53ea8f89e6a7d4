/*
 * Loads the selectable lists for province, city, city area and office from SystemApi.selectWhere.
 * Each call passes a type code and up to two parent ids. Each result reaches the view either as a
 * list through onSuccess or as a message through onErro. The view must also be a Context, since
 * the constructor casts it. These requests are not bound to a lifecycle event, and their callbacks
 * run on the main thread.
 */
package app.model.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import app.model.api.SystemApi;
import app.model.presenter.contract.SelectListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.base.CityEntity;
import obnovel.model.AppConfig;
import obnovel.presenter.RecyclerPresener;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class SelectListPresenter extends RecyclerPresener implements SelectListContract.Presenter {
    /**
     * These are type codes sent as the first argument of selectWhere to choose which list the
     * server returns.
     */
    private final int PROVINCE = 1;
    private final int CITY = 2;
    private final int OFFICE = 3;
    private final int CITY_AREA = 4;
    private final int PROFESSION = 11;
    private final int INSURANCE = 12;
    private final SelectListContract.View view;
    private final Context context;

    public SelectListPresenter(SelectListContract.View view) {
        // The same view is handed to the RecyclerPresener parent as well as being kept here.
        super(view);
        this.view = view;
        // Construction throws ClassCastException if the view is not a Context.
        this.context = (Context) view;
    }

    @Override
    public void initProvinceData() {
        // The province list has no parent, so both id slots are null.
        RxRetrofitMannager.createApi(SystemApi.class)
                .selectWhere(PROVINCE, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<List<CityEntity>>>() {

                    @Override
                    public void onResult(BaseEntity<List<CityEntity>> data) {
                        // A success code sends the list to onSuccess. Any other code sends the
                        // server's errmsg to onErro.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.onSuccess(data.getData());
                        } else {
                            view.onErro(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Errors that XObserver turns into ApiException reach the view through the
                        // same onErro as server-side errors, so the view handles one error path.
                        view.onErro(ex.getMessage());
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
    public void initCityData(long province) {
        // The province id goes in the second slot and the third slot stays null.
        RxRetrofitMannager.createApi(SystemApi.class)
                .selectWhere(CITY, province, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<List<CityEntity>>>() {

                    @Override
                    public void onResult(BaseEntity<List<CityEntity>> data) {
                        // The result is handled in the same way as the province list: a list on
                        // success, errmsg otherwise.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.onSuccess(data.getData());
                        } else {
                            view.onErro(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Request failures are reported as a message, the same way as in the other
                        // loaders.
                        view.onErro(ex.getMessage());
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
    public void initCityArea(long city) {
        // The city id goes in the third slot, not the second. For example, initCityArea(42) sends
        // (4, null, 42).
        RxRetrofitMannager.createApi(SystemApi.class)
                .selectWhere(CITY_AREA, null, city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<List<CityEntity>>>() {

                    @Override
                    public void onResult(BaseEntity<List<CityEntity>> data) {
                        // The view cannot tell which loader produced the list, because all of them
                        // call the same onSuccess.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.onSuccess(data.getData());
                        } else {
                            view.onErro(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // This reports the exception message through onErro.
                        view.onErro(ex.getMessage());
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
    public void initOficeData() {
        // The office list takes no parent ids, so both slots are null.
        RxRetrofitMannager.createApi(SystemApi.class)
                .selectWhere(OFFICE, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<List<CityEntity>>>() {

                    @Override
                    public void onResult(BaseEntity<List<CityEntity>> data) {
                        // The list or the errmsg is routed to the view exactly as in the other
                        // loaders.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.onSuccess(data.getData());
                        } else {
                            view.onErro(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Request failures reach the view through onErro.
                        view.onErro(ex.getMessage());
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
    public void initProfession() {

    }

    @Override
    public void initInsuranceType() {

    }
}
