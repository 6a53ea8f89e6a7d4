/*
 * Callbacks a presenter uses to show progress, messages and error logs.
 */
package obnovel.presenter;

public interface BaseView {

    void showProgress(String message);

    void hideProgress();

    void showMess(String message);

    void loge(String mess);

}
