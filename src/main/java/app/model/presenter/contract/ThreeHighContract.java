/*
 * Contract for three chart data sets. Pressure and sugar are requested by health type and age
 * strings, and medication by start and end date strings. Each set returns a PageEntity through its
 * own show method.
 */
package app.model.presenter.contract;

import app.model.data.DrugTaskEntity;
import app.model.data.chart.PressureEntity;
import app.model.data.chart.SugarEntity;

import obnovel.base.PageEntity;
import obnovel.presenter.BasePresenter;
import obnovel.presenter.BaseView;

public interface ThreeHighContract {

    interface View extends BaseView {

        void showDataPressure(PageEntity<PressureEntity> data);

        void showDataSugar(PageEntity<SugarEntity> data);

        void showDataMedication(PageEntity<DrugTaskEntity> data);

    }

    interface Presenter extends BasePresenter {

        void getPressureData(String healthType, String age);

        void getSugarData(String healthType, String age);

        void getMedicationData(String startDate, String endDate);

    }


}
