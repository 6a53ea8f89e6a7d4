/*
 * Forwards each lifecycle callback to the presenter after the base activity has handled it.
 */
package obnovel.ui.activity;

import android.databinding.ViewDataBinding;

import obnovel.presenter.BasePresenter;

/**
 * BaseActivity with a presenter, which follows the screen's resume, pause, stop and destroy.
 */
public abstract class MVPBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B> {

    /**
     * The subclass assigns this. While it is null, every callback skips the presenter.
     */
    protected P presenter;

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) presenter.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) presenter.stop();
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed last, after super.onDestroy(), so it can let go of the view
        // only once the screen is gone.
        super.onDestroy();
        if (presenter != null) presenter.destroy();
    }
}
