/*
 * Contract covering registration and password reset; both share sendSms, and the view offers
 * registerOk plus a switch for the button's clickability.
 */
package app.model.presenter.contract;

import obnovel.presenter.BasePresenter;
import obnovel.presenter.BaseView;

public class RegisterContract {

    public interface View extends BaseView {
        void registerOk();

        void setBtClickAble(boolean clickAble);
    }

    public interface Presenter extends BasePresenter {

        void sendSms();

        void register();

        void resetPassword();
    }
}
