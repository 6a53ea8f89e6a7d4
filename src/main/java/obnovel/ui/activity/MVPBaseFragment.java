/*
 * Forwards each lifecycle callback to the presenter after the base fragment has handled it.
 */
package obnovel.ui.activity;

import android.databinding.ViewDataBinding;

import obnovel.presenter.BasePresenter;

/**
 * BaseFragment with a presenter, which follows the page's resume, pause, stop and destroy.
 */
public abstract class MVPBaseFragment<B extends ViewDataBinding, P extends BasePresenter> extends BaseFragment<B> {

    /**
     * Usually assigned in initPresenter(), which BaseFragment runs in onActivityCreated, before
     * the first onResume. While it is null, the callbacks skip it.
     */
    protected P presenter;

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) presenter.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) presenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.destroy();
    }
}
