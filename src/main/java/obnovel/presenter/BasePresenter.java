/*
 * Lifecycle callbacks that a presenter receives from the screen it serves.
 */
package obnovel.presenter;

public interface BasePresenter {

    void resume();

    void pause();

    void stop();

    void destroy();

}
