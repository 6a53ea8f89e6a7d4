/*
 * Shows one selectable list whose contents depend on the integer "code" extra: provinces (111),
 * cities of a province (112), districts of a city (114), departments (113), job categories or
 * insurance types. The code picks the title in initUI and the presenter call in initRecyclerData;
 * the presenter reports back through onSuccess or onErro. Tapping an item returns its name, plus
 * its id for codes 111 to 114, as RESULT_FIRST_USER and closes the screen. Pull-to-refresh repeats
 * the same load, and load-more is switched off.
 */
package app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import app.model.presenter.SelectListPresenter;
import app.model.presenter.contract.SelectListContract;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ViewRecycleviewRefreshBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import obnovel.base.CityEntity;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.normal.ToastUtil;

/**
 * 选择 省市区科室
 */
public class SelectListActivity extends BaseActivity<ViewRecycleviewRefreshBinding> implements SelectListContract.View, OnRefreshLoadmoreListener {
    /**
     * Request codes that callers pass as "code", alongside the literal codes 111 to 114.
     */
    public static final int CHOOSE_JOB = 7889;
    public static final int CHOOSE_INSURANCE = 7899;

    private SelectListActivity instance;
    /**
     * List type read from the extras; it decides the title, the data loaded and whether an id is
     * returned.
     */
    private int code;

    private SelectListPresenter presenter;

    private CommonAdapter<CityEntity, CommonHolder> commonAdapter;

    /**
     * Parent ids, read only for code 112 ("province") and code 114 ("CITY").
     */
    private long proID;
    private long cityID;

    /**
     * Name of the item the user tapped.
     */
    private String result;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.view_recycleview_refresh;
    }

    /**
     * Sets the title for a known code; an unknown code or a missing bundle (which throws) shows an
     * error and cancels, but finish() does not stop this method, so initTitle and the presenter
     * still run.
     */
    @Override
    protected void initUI() {
        instance = this;
        String title = "";
        try {
            Bundle args = getIntent().getExtras();
            code = args.getInt("code");
            if (code == 111) {
                title = "选择省份";
            } else if (code == 112) {
                proID = args.getLong("province");
                title = "选择城市";
            } else if (code == 114) {
                cityID = args.getLong("CITY");
                title = "选择城区";
            } else if (code == 113) {
                title = "选择科室";
            } else if (code == CHOOSE_JOB) {
                title = "选择职业类别";
            } else if (code == CHOOSE_INSURANCE) {
                title = "选择医保类别";
            } else {
                ToastUtil.showShort(instance, "发生了未知错误");
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        } catch (Exception e) {
            ToastUtil.showShort(instance, "发生了未知错误");
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        initTitle(title);
        presenter = new SelectListPresenter(instance);
    }

    @Override
    protected void initData() {


        // Each row uses item_select_list, and its click handler builds the result returned to the
        // caller.
        commonAdapter = new CommonAdapter<CityEntity, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_select_list;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<CityEntity, CommonHolder>(binding) {
                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                        Intent it = new Intent();
                        Bundle args = new Bundle();
                        result = item.getName();
                        args.putString("result", result);
                        // Only region and department lists return an id; job and insurance lists
                        // return just the name.
                        if (code == 111
                                || code == 112
                                || code == 113
                                || code == 114)
                            args.putLong("resultID", item.getId());
                        it.putExtras(args);
                        // RESULT_FIRST_USER marks a real choice, as opposed to the RESULT_CANCELED
                        // set on error.
                        setResult(Activity.RESULT_FIRST_USER, it);
                        //设置返回数据
                        finish();
                    }
                };
            }
        };
        // Starts the first load right after the adapter is created.
        initRecyclerData();
    }

    @Override
    protected void fillData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(commonAdapter);

        binding.refreshView.setOnRefreshLoadmoreListener(this);
        // Load-more is off, so onLoadmore stays empty and only pull-to-refresh reloads.
        binding.refreshView.setEnableLoadmoreWhenContentNotFull(false);
        binding.refreshView.setEnableLoadmore(false);

        binding.refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initRecyclerData();
    }

    /**
     * Calls the presenter method for the current code; an unknown code loads nothing.
     */
    private void initRecyclerData() {
        if (code == 111) {
            presenter.initProvinceData();
        } else if (code == 112) {
            presenter.initCityData(proID);
        } else if (code == 114) {
            presenter.initCityArea(cityID);
        } else if (code == 113) {
            presenter.initOficeData();
        } else if (code == CHOOSE_JOB) {
            //职业类别
            presenter.initProfession();
        } else if (code == CHOOSE_INSURANCE) {
            presenter.initInsuranceType();
        }
    }

    /**
     * Replaces the list with the new data instead of adding to it, so a refresh does not duplicate
     * rows, then ends the refresh animation.
     */
    @Override
    public void onSuccess(List<CityEntity> result) {
        commonAdapter.clearAll();
        commonAdapter.appendAll(result);
        binding.refreshView.finishRefresh();
    }

    /**
     * Shows the error and ends the refresh animation, so the header does not keep spinning.
     */
    @Override
    public void onErro(String mess) {
        ToastUtil.showShort(this, mess);
        binding.refreshView.finishRefresh();
    }
}
