/*
 * Lists seven-day measurement records of one kind, chosen by the "code" argument: 19 for blood
 * pressure, 20 for blood sugar, 21 for blood fat. The presenter, created in initUI, builds the
 * matching adapter on the RecyclerView and fetches pages, then calls back into onSuccess or
 * onErro, which update the page counter and the adapter. Only one of the three adapters is ever
 * set, and getAdapter picks it by code. Tapping a row calls jump, which packs that record's values
 * into a bundle for a result screen.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import app.model.data.IntellgienceViewEntity;
import app.model.presenter.IntelligencePresenter;
import app.model.presenter.contract.IntelligenceContract;
import app.ui.activity.BloodFatResultActivity;
import app.ui.activity.TestResultActivity;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ViewRecycleviewRefreshBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import obnovel.base.PageEntity;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class SevenDaysRecordFragment extends BaseFragment<ViewRecycleviewRefreshBinding> implements OnRefreshLoadmoreListener, IntelligenceContract.View {

    /**
     * page is the last page merged; totalPage stays at MAX_VALUE until the first response so that
     * load-more is never blocked early.
     */
    private int page = 0, totalPage = Integer.MAX_VALUE;

    private CommonAdapter<IntellgienceViewEntity, CommonHolder> pressureAdapter;
    private CommonAdapter<IntellgienceViewEntity, CommonHolder> sugarAdapter;


    private CommonAdapter<IntellgienceViewEntity, CommonHolder> fatAdapter;

    private int code;

    /**
     * Created in initUI, so initData and every fetch depend on initUI having run first.
     */
    IntelligenceContract.Presenter presenter;


    public static SevenDaysRecordFragment getInstance(int code, int time) {
        SevenDaysRecordFragment fragment = new SevenDaysRecordFragment();
        Bundle args = new Bundle();
        args.putInt("code", code);
        args.putInt("time", time);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResID() {
        return R.layout.view_recycleview_refresh;
    }

    @Override
    protected void initUI() {
        presenter = new IntelligencePresenter(this, getContext());
        this.code = getArguments().getInt("code");
        // The time argument is passed unchanged to every presenter fetch.
        time = getArguments().getInt("time");
    }

    private int time;

    @Override
    protected void initData() {
        // For any code other than 19 to 21, all adapters stay null and no data is requested.
        switch (code) {
            case 19:
                //血压记录
                pressureAdapter = presenter.initPressureData(binding.recyclerView);
                break;
            case 20:
                //血糖记录
                sugarAdapter = presenter.initBloodSugarData(binding.recyclerView);
                break;
            case 21:
                //血脂记录
                fatAdapter = presenter.initBloodfatData(binding.recyclerView);
                break;

        }
        initRecyclerData(0);
    }

    @Override
    protected void fillData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.refreshView.setOnRefreshLoadmoreListener(this);
        binding.refreshView.setEnableLoadmoreWhenContentNotFull(true);
        binding.refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Same page count as the service list, for example totalPage 9 gives 9 / 10 + 1 = 1 page,
        // so from page 0 the check 1 < 1 fails and load-more ends.
        if (page + 1 < (totalPage / 10 + 1)) {
            initRecyclerData(page + 1);
        } else {
            binding.refreshView.finishLoadmore(true);
        }
    }


    private void initRecyclerData(int page) {
        switch (code) {
            case 19:
                //血压记录
                presenter.initPressure(time, page);
                break;
            case 20:
                //血糖记录
                presenter.initBloodSugar(time,page);
                break;
            case 21:
                //血脂记录
                presenter.initBloodfat(time,page);
                break;
            default:
                break;
        }

    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // page is not reset here; onSuccess sets it to 0 when the layout reports refreshing.
        initRecyclerData(0);
    }

    @Override
    public void onSuccess(PageEntity<IntellgienceViewEntity> data) {

        // A finished load-more increments page, and a refresh clears the adapter and resets page
        // to 0 before appending. The first load from initData is in neither state, so its rows are
        // appended without clearing.
        totalPage = data.getTotalPages();

        if (binding.refreshView.isLoading()) {
            binding.refreshView.finishLoadmore(true);
            page++;
        }
        if (binding.refreshView.isRefreshing()) {
            getAdapter().clearAll();
            page = 0;
            binding.refreshView.finishRefresh(true);
        }


        getAdapter().appendAll(data.getList());
    }

    @Override
    public void onErro(String mess) {

        showMess(mess);
        if (binding.refreshView.isLoading()) {
            binding.refreshView.finishLoadmore(false);
        }
        if (binding.refreshView.isRefreshing()) {
            binding.refreshView.finishRefresh(false);
        }

    }


    @Override
    public void jump(int position) {

        Bundle args = new Bundle();
        switch (code) {
            case 19:
                // Code 19 is added into the same bundle so the shared result screen knows it is
                // showing a blood-pressure record.
                args.putLong("id", pressureAdapter.getTheItem(position).getId());
                args.putString("sysPressure", pressureAdapter.getTheItem(position).getVal_h());
                args.putString("diaPressure", pressureAdapter.getTheItem(position).getVal_l());
                args.putString("heart", pressureAdapter.getTheItem(position).getHeart_rate());
                args.putString("date", pressureAdapter.getTheItem(position).getCreate_time());

                JumpUtil.overlay(getContext(), TestResultActivity.class, BundleUtil.putIntValue("code", 19, args));
                break;
            case 20:
                args.putLong("id", sugarAdapter.getTheItem(position).getId());
                args.putString("sugar", sugarAdapter.getTheItem(position).getVal());
                // The meal type is turned into a String by concatenating it with an empty string.
                args.putString("mealType", sugarAdapter.getTheItem(position).getMeal_type() + "");
                args.putString("date", sugarAdapter.getTheItem(position).getCreate_time());
                JumpUtil.overlay(getContext(), TestResultActivity.class, BundleUtil.putIntValue("code", 20, args));
                break;
            case 21:
                args.putString("date", fatAdapter.getTheItem(position).getCreate_time());
                args.putString("totalCholesterol", fatAdapter.getTheItem(position).getVal_h());
                args.putString("triglyceride", fatAdapter.getTheItem(position).getVal_m());
                args.putString("highDensity", fatAdapter.getTheItem(position).getVal_l());
                args.putString("lowDensity", fatAdapter.getTheItem(position).getVar_gary_h());
                args.putString("fatEggWhiteA", fatAdapter.getTheItem(position).getVar_gary_m());
                args.putString("fatEggWhiteB", fatAdapter.getTheItem(position).getVar_gary_l());
                // Blood-fat records open a separate screen, and the id is added through
                // putLongValue rather than passing a code.
                JumpUtil.overlay(getContext(), BloodFatResultActivity.class, BundleUtil.putLongValue("id", fatAdapter.getTheItem(position).getId(), args));
                break;
            default:
                break;
        }
    }


    /**
     * Returns null for codes other than 19, 20 and 21.
     */
    public CommonAdapter<IntellgienceViewEntity, CommonHolder> getAdapter() {
        CommonAdapter<IntellgienceViewEntity, CommonHolder> adapter = null;
        switch (code) {
            case 19:
                adapter = pressureAdapter;
                break;
            case 20:
                adapter = sugarAdapter;
                break;
            case 21:
                adapter = fatAdapter;
                break;
            default:
                break;
        }
        return adapter;

    }

}
