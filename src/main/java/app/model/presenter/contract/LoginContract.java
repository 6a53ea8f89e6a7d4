/*
 * Contract for the login screen: the presenter sends the SMS code, logs in and initialises, and
 * the view gets the LoginEntity, an init signal, button enabling and welcome hiding.
 */
package app.model.presenter.contract;

import obnovel.base.LoginEntity;
import obnovel.presenter.BasePresenter;
import obnovel.presenter.BaseView;

public class LoginContract {

    public interface View extends BaseView {

        void loginOk(LoginEntity data);

        void initOk();

        void setBtClickAble(boolean clickAble);

        void hideWelcome();
    }

    public interface Presenter extends BasePresenter {

        void sendSms();

        void login();

        void init();
    }
}
