/*
 * Contract for uploading files: the presenter takes the files plus a type string, and the view
 * receives a list of strings through uploadOk.
 */
package app.model.presenter.contract;

import java.io.File;
import java.util.List;

import obnovel.presenter.BasePresenter;
import obnovel.presenter.BaseView;

public class FileContract {

    public interface View extends BaseView {

        void uploadOk(List<String> list);


    }

    public interface Presenter extends BasePresenter {

        void upload(List<File> files, String type);

    }
}
