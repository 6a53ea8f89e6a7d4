/*
 * Contract for adding a medication reminder: addRemind answers through addRemindOk, or through
 * onErr with a message.
 */
package app.model.presenter.contract;

import obnovel.presenter.BasePresenter;
import obnovel.presenter.BaseView;

public interface RemindeMedicationContract {
    interface View extends BaseView {

        void onErr(String errMessage);

        void addRemindOk();
    }

    interface Presenter extends BasePresenter {

        void addRemind();
    }
}
