package obnovel.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import obnovel.presenter.BaseView;
import obnovel.ui.widget.MProgressDialog;
import obnovel.utils.normal.ToastUtil;

/**
 * Base page, the fragment counterpart of BaseActivity: the view is bound from getLayoutResID() in
 * onCreateView; once the view is in place (onActivityCreated) it runs initPresenter, initUI,
 * initData and fillData, in that order.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends RxFragment implements BaseView {

    protected B binding;
    protected String TAG = getClass().getSimpleName();
    protected boolean isShowProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutResID(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPresenter();
        initUI();
        initData();
        fillData();
    }

    public abstract int getLayoutResID();

    protected void initPresenter() {
    }

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void fillData();

    // view ------------------------------
    @Override
    public void showProgress(String message) {
        // As in BaseActivity: one dialog at a time, not cancelable by the user.
        if (!isShowProgress && getActivity() != null) {
            MProgressDialog.show(getActivity(), message, false);
            isShowProgress = true;
        }
    }

    @Override
    public void hideProgress() {
        MProgressDialog.dismiss();
        isShowProgress = false;
    }

    @Override
    public void showMess(String message) {
        if (getContext() != null) ToastUtil.showShort(getContext(), message);
    }

    @Override
    public void loge(String mess) {
        Log.e(TAG, mess);
    }
}
