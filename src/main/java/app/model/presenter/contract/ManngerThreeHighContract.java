package app.model.presenter.contract;

import java.util.Date;
import java.util.List;

import obnovel.presenter.BasePresenter;
import obnovel.presenter.BaseView;

/**
 * Entering the three-high readings of a day: the view hears of a saved entry, of the days with
 * abnormal readings, and of messages.
 */
public interface ManngerThreeHighContract {

    interface View extends BaseView {

        void onSuccess();

        void onSuccess(List<Date> datas);

        void onErr(String mess);
    }

    interface Presenter extends BasePresenter {

        void save(String height, String weight,
                  String systolicPressure, String diastolicPressure, String heartRate,
                  Integer sugarType, String bloodSugar,
                  String totalCholesterol, String triglyceride, String highDensity,
                  String lowDensity, String fatEggWhiteA, String fatEggWhiteB,
                  String pressureTime, String sugarTime, String fatTime, String remark);

        void getExceptionDate();
    }
}
