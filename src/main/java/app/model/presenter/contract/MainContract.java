/*
 * Contract for the main screen. The presenter starts a guide by position, checks the version,
 * fetches message counts, and triggers the phone and sos actions. Results come back through
 * callbacks taking a DignoseGuideEntity, a VersionEntity or a MessNumEntity.
 */
package app.model.presenter.contract;

import app.model.data.DignoseGuideEntity;
import app.model.data.MessNumEntity;
import app.model.data.VersionEntity;

import obnovel.presenter.BasePresenter;
import obnovel.presenter.BaseView;

public class MainContract {

    public interface View extends BaseView {

        void onSuccess(DignoseGuideEntity ent);

        void versionOk(VersionEntity data);

        void messOk(MessNumEntity data);
    }


    public interface Presenter extends BasePresenter {

        void startGuide(int pos);

        void versionConfirm();

        void messNum();

        void phone();

        void sos();

    }
}
