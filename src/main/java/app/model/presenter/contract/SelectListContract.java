/*
 * Contract for list pickers: each presenter method fetches one list, cities and areas taking a
 * long id, and every result arrives as a List of CityEntity through the single onSuccess.
 */
package app.model.presenter.contract;

import java.util.List;

import obnovel.base.CityEntity;
import obnovel.presenter.BasePresenter;
import obnovel.presenter.BaseView;

public interface SelectListContract {

    interface View extends BaseView {
        void onSuccess(List<CityEntity> data);

        void onErro(String errMessage);

    }

    interface Presenter extends BasePresenter {

        void initProvinceData();

        void initCityData(long cityId);

        void initCityArea(long areaId);

        void initOficeData();

        void initProfession();

        void initInsuranceType();


    }

}
