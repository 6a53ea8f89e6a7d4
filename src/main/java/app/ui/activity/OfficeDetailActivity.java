/*
 * Shows one office's detail page: a paged list fetched from MedicalApi for the office id passed in
 * the launching intent, with pull-to-refresh and load-more driven by the refresh layout. Each
 * response is bound to the page and its rows are appended to one adapter. Rows are either
 * expandable top rows that hold a nested list, or plain rows with a progress bar. Tapping a row
 * opens DoctorDetailActivity for a result; a result of 1 from there, or the submit button, makes
 * this screen return 1 and close. The page and totalPage fields are shared by the loader, the
 * success and error handlers and the load-more check.
 */
package app.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.model.api.MedicalApi;
import app.model.data.OfficeDetailEntity;
import app.model.data.OfficeDetailEntity.ListBean;
import app.model.data.OfficeDetailEntity.ListTwoBean;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityOfficeDetailBinding;
import com.welvenor.docteam.databinding.ItemOfficeDetailBinding;
import com.welvenor.docteam.databinding.ItemOfficeDetailTopBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.BaseData;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

public class OfficeDetailActivity extends BaseActivity<ActivityOfficeDetailBinding> implements OnRefreshLoadmoreListener, View.OnClickListener {


    /**
     * Office id read from the "id" intent extra and sent with every page request.
     */
    private String id;
    /**
     * Index of the last page merged into the list; it moves forward only when a load-more
     * succeeds, and a refresh resets it to 0.
     */
    private int page = 0;
    /**
     * Starts at Integer.MAX_VALUE so load-more is never blocked before the first response replaces
     * it with the server's total.
     */
    private int totalPage = Integer.MAX_VALUE;
    /**
     * Holds both ListTwoBean and ListBean rows; the row's class decides its layout in initData.
     */
    private CommonAdapter<BaseData, CommonHolder> commonAdapter;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_office_detail;
    }

    @Override
    protected void initUI() {
        // Both extras are read from getExtras() with no null check, so the launching intent must
        // carry a bundle; "data" supplies the title.
        initTitle(getIntent().getExtras().getString("data"));
        id = getIntent().getExtras().getString("id");
        binding.setOnclick(this);
    }


    /**
     * Requests one page for the current id; the argument is only sent to the server, while the
     * page field changes in onSuccess. The subscription is disposed when the activity is
     * destroyed. A good errcode binds the whole entity to the layout and merges its rows. A bad
     * errcode or a failure goes through onErro, which closes the pending refresh header or footer.
     */
    private void initRecyclerData(final int page) {
        RxRetrofitMannager.createApi(MedicalApi.class).officeDataDetail(id, page, null).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<OfficeDetailEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        loge(ex.getMessage());
                        onErro(ex.getMessage());
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onResult(BaseEntity<OfficeDetailEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {

                            binding.setModel(data.getData());
                            onSuccess(data.getData());

                        } else {
                            onErro(data.getErrmsg());
                        }
                    }
                });
    }


    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<BaseData, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                // View type 1 (a ListTwoBean) gets the top layout with its own nested
                // RecyclerView; anything else uses the plain item layout.
                return viewType == 1 ? R.layout.item_office_detail_top : R.layout.item_office_detail;
            }


            @Override
            public int getItemViewType(int position) {
                return getTheItem(position) instanceof ListTwoBean ? 1 : 0;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<BaseData, CommonHolder>(binding) {
                    @Override
                    public void fillView() {
                        super.fillView();
                        // A top row builds a new layout manager and adapter for its nested list on
                        // every bind, so a recycled holder never keeps the previous row's
                        // children. Nested scrolling is off so the inner list does not scroll on
                        // its own.
                        if (item instanceof ListTwoBean) {
                            ItemOfficeDetailTopBinding binding = (ItemOfficeDetailTopBinding) this.binding;
                            binding.rvData.setLayoutManager(new LinearLayoutManager(context));
                            binding.rvData.setNestedScrollingEnabled(false);
                            CommonAdapter<ListBean, CommonHolder> uAdapter = new CommonAdapter<ListBean, CommonHolder>(context) {
                                @Override
                                public int layoutResId(int viewType) {
                                    return R.layout.item_office_detail;
                                }


                                @Override
                                public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                                    return new CommonHolder<ListBean, CommonHolder>(binding) {

                                        @Override
                                        public void fillView() {
                                            super.fillView();
                                            ItemOfficeDetailBinding binding = (ItemOfficeDetailBinding) this.binding;
                                            // The bar's maximum is max_server and its fill is
                                            // now_server; for example, 10 and 4 show the bar 40%
                                            // full.
                                            binding.progressBar.setMax(item.getMax_server());
                                            binding.progressBar.setProgress(item.getNow_server());
                                        }

                                        @Override
                                        public void onItemClick() {
                                            super.onItemClick();
                                            // Request code 131 is also put in the bundle as
                                            // "code"; onActivityResult checks for the same value.
                                            JumpUtil.startForResult(OfficeDetailActivity.this.getActivity(), DoctorDetailActivity.class, 131, BundleUtil.putStringValue("data", item.getDoc_uid(),
                                                    BundleUtil.putIntValue("code", 131)));
                                        }
                                    };

                                }
                            };
                            binding.rvData.setAdapter(uAdapter);
                            // getU() gives the ListBean children shown under this top row.
                            uAdapter.appendAll(((ListTwoBean) item).getU());
                        } else {
                            ItemOfficeDetailBinding binding = (ItemOfficeDetailBinding) this.binding;
                            binding.progressBar.setMax(((ListBean) item).getMax_server());
                            binding.progressBar.setProgress(((ListBean) item).getNow_server());
                        }

                    }

                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                        // Only plain ListBean rows navigate; a click on a top row does nothing
                        // here.
                        if (item instanceof ListBean) {
                            JumpUtil.startForResult(OfficeDetailActivity.this.getActivity(), DoctorDetailActivity.class, 131, BundleUtil.putStringValue("data", ((ListBean) item).getDoc_uid(),
                                    BundleUtil.putIntValue("code", 131)));
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        // Switches the nested list between VISIBLE and GONE, which collapses or
                        // expands the top row.
                        if (((ItemOfficeDetailTopBinding) getBinding()).rvData.getVisibility() == View.VISIBLE) {
                            ((ItemOfficeDetailTopBinding) getBinding()).rvData.setVisibility(View.GONE);
                        } else {
                            ((ItemOfficeDetailTopBinding) getBinding()).rvData.setVisibility(View.VISIBLE);
                        }
                    }
                };
            }
        };
        // First load asks for page 0, the starting value of the page field.
        initRecyclerData(page);
    }

    public void onSuccess(OfficeDetailEntity data) {
        totalPage = data.getTotal_pages();
        // After a load-more, the counter moves on to the page just shown.
        if (binding.refreshView.isLoading()) {
            binding.refreshView.finishLoadmore(true);
            page++;
        }
        // A refresh replaces everything: rows are cleared before the new page is appended, and the
        // counter goes back to 0.
        if (binding.refreshView.isRefreshing()) {
            commonAdapter.clearAll();
            page = 0;
            binding.refreshView.finishRefresh(true);
        }
        List<BaseData> dataList = new ArrayList<>();
        // A response fills either grouped rows or plain rows. list_two wins when both lists have
        // items, and nothing is appended when both are null or empty.
        if (data.getList_two() != null && !data.getList_two().isEmpty()) {
            dataList.addAll(data.getList_two());
        } else if (data.getList() != null && !data.getList().isEmpty()) {
            dataList.addAll(data.getList());
        }
        commonAdapter.appendAll(dataList);
    }

    /**
     * Shows the message and closes whichever header or footer is active in a failed state; page
     * stays unchanged, so the next load-more asks for the same page again.
     */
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
    protected void fillData() {
        // Attaches commonAdapter, so initData must already have created it.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(commonAdapter);
        binding.refreshView.setOnRefreshLoadmoreListener(this);
        // Lets load-more run even when the first page does not fill the screen.
        binding.refreshView.setEnableLoadmoreWhenContentNotFull(true);
        binding.refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Uses integer division. With totalPage 25 the limit is 25/10 + 1 = 3. At page 1 the check
        // 2 >= 3 fails and page 2 is requested. Once page is 2, the check 3 >= 3 holds and
        // load-more is switched off.
        if (page + 1 >= totalPage / 10 + 1) {
            refreshlayout.setEnableLoadmore(false);
            refreshlayout.finishLoadmore(true);
        } else {
            // Turns load-more back on in case the branch above switched it off earlier.
            if (!refreshlayout.isEnableLoadmore()) {
                refreshlayout.setEnableLoadmore(true);
            }
            initRecyclerData(page + 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Requests page 0; onSuccess then clears the list and resets page because the refresh
        // header is active.
        initRecyclerData(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A result of 1 from DoctorDetailActivity is passed on to this screen's caller, and
            // this screen closes.
            case 131:
                if (resultCode == 1) {
                    setResult(1);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The submit button returns result 1 to the caller, the same signal a finished doctor
            // detail passes back.
            case R.id.bt_submit:
                setResult(1);
                finish();
                break;
        }
    }
}
