/*
 * Lists doctors page by page inside a pull-to-refresh layout, filtered by an optional office and
 * an optional search keyword. A search, an office choice or a pull each trigger a refresh that
 * reloads page 0. Load-more fetches the next page until a limit derived from the server's total is
 * reached. onSuccess then updates the adapter and the page counter according to which gesture is
 * running. The office list is fetched on first use and then shown in a picker. Tapping a doctor
 * opens its detail screen for a result, and a result code of 1 from there is passed back to this
 * screen's caller before it closes.
 */
package app.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.model.api.MedicalApi;
import app.model.data.OfficeDetailEntity;
import app.model.data.OfficeEntity;
import app.ui.viewholder.CommonHolder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityDoctorChooseBinding;
import com.welvenor.docteam.databinding.ItemOfficeDetailBinding;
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
import obnovel.base.PageEntity;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.KeyBoardUtil;

public class DoctorChooseActivity extends BaseActivity<ActivityDoctorChooseBinding> implements View.OnClickListener, OnRefreshLoadmoreListener, TextWatcher, TextView.OnEditorActionListener {
    private CommonAdapter<OfficeDetailEntity.ListBean, CommonHolder> commonAdapter;
    /**
     * The layout reads these because the activity itself is bound as its model; officeId and
     * keyword stay null when no filter applies and are sent that way.
     */
    public String officeName, officeId, keyword;
    /**
     * Index 0 is a placeholder meaning no office; entry i above it belongs to offices.get(i - 1).
     */
    private List<String> officeNames = new ArrayList<>();
    private List<OfficeEntity> offices = new ArrayList<>();
    /**
     * page is the index of the last page loaded; totalPage starts at the largest int so load-more
     * is allowed before the first response arrives.
     */
    private int page = 0, totalPage = Integer.MAX_VALUE;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();//设置顶部透明，

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doctor_choose;
    }

    @Override
    protected void initUI() {
        initTitle("医生列表");
    }

    @Override
    protected void initData() {
        // Seeds the placeholder so the picker always offers a no-office choice and officeName has
        // an initial label.
        officeNames.add("请选择科室");
        officeName = officeNames.get(0);
        commonAdapter = new CommonAdapter<OfficeDetailEntity.ListBean, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_office_detail;
            }

            @Override
            public CommonHolder holderInstance(final ViewDataBinding binding, final int viewType) {
                return new CommonHolder<OfficeDetailEntity.ListBean, CommonHolder>(binding) {
                    @Override
                    public void fillView() {
                        super.fillView();
                        ItemOfficeDetailBinding itemBinding = ((ItemOfficeDetailBinding) this.binding);
                        itemBinding.progressBar.setMax(item.getMax_server());
                        itemBinding.progressBar.setProgress(item.getNow_server());
                    }

                    @Override
                    public void onItemClick() {
                        super.onItemClick();
                        // Request code 121 is matched in onActivityResult; the doctor's uid goes
                        // under "data" and the same code under "code".
                        JumpUtil.startForResult(DoctorChooseActivity.this, DoctorDetailActivity.class, 121,
                                BundleUtil.putStringValue("data", item.getDoc_uid(),
                                        BundleUtil.putIntValue("code", 121)));
                    }
                };
            }
        };
        // First load with no filter; the refresh layout is neither loading nor refreshing yet, so
        // onSuccess simply appends.
        initRecyclerData(page);
    }

    public void onSuccess(OfficeDetailEntity data) {
        totalPage = data.getTotal_pages();
        // page advances only when a load-more completes, so a failed load-more leaves it unchanged
        // and the same page is requested again.
        if (binding.refreshView.isLoading()) {
            binding.refreshView.finishLoadmore(true);
            page++;
        }
        // A refresh replaces the list and resets page to 0 before its results are appended.
        if (binding.refreshView.isRefreshing()) {
            commonAdapter.clearAll();
            page = 0;
            binding.refreshView.finishRefresh(true);
        }
        commonAdapter.appendAll(data.getList());
    }

    public void onErro(String mess) {
        showMess(mess);
        // Ends whichever animation is running as failed and keeps the list as it was.
        if (binding.refreshView.isLoading()) {
            binding.refreshView.finishLoadmore(false);
        }
        if (binding.refreshView.isRefreshing()) {
            binding.refreshView.finishRefresh(false);
        }
    }

    private void initOffice() {
        // Size 1 means only the placeholder is present, so offices are fetched; later taps reuse
        // the cached lists. A failed fetch leaves the size at 1, so the next tap retries.
        if (officeNames.size() == 1) {
            showProgress(null);
            RxRetrofitMannager.createApi(MedicalApi.class)
                    .officeList(0, 2, "1")
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new XObserver<BaseEntity<PageEntity<OfficeEntity>>>() {
                        @Override
                        public void onResult(BaseEntity<PageEntity<OfficeEntity>> entity) {
                            if (entity.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                                // Names and entities are added in the same order, which keeps the
                                // offset of one between officeNames and offices.
                                for (int i = 0; i < entity.getData().getList().size(); i++) {
                                    offices.add(entity.getData().getList().get(i));
                                    officeNames.add(entity.getData().getList().get(i).getName());
                                }
                                chooseOffice();
                            } else {
                                showMess(entity.getErrmsg());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // Network errors are only logged here and are not shown to the user.
                            loge(ex.getMessage());
                            hideProgress();
                        }

                        @Override
                        public void onComplete() {
                            hideProgress();
                        }
                    });
        } else {
            chooseOffice();
        }
    }

    @Override
    protected void fillData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(commonAdapter);
        binding.refreshView.setOnRefreshLoadmoreListener(this);
        // Lets load-more fire even when the first page does not fill the screen.
        binding.refreshView.setEnableLoadmoreWhenContentNotFull(true);
        binding.refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
        binding.setOnclick(this);
        binding.setModel(this);
        binding.etSearch.addTextChangedListener(this);
        binding.etSearch.setOnEditorActionListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_start_date:
                initOffice();
                break;
            case R.id.tv_cancel:
                search();
                break;
        }
    }

    private void chooseOffice() {
        // The keyboard is hidden first so it does not cover the picker.
        hideSoftInput();
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                officeName = officeNames.get(options1);
                // Choosing the placeholder clears the office filter; otherwise the index shifts
                // down by one, so option 3 maps to offices.get(2).
                if (options1 == 0) {
                    officeId = null;
                } else {
                    officeId = offices.get(options1 - 1).getId();
                }
                // Rebinding makes the layout show the new officeName.
                binding.setModel(DoctorChooseActivity.this);
                search();
            }
        }).build();
        pvOptions.setPicker(officeNames);
        pvOptions.show();
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The limit is totalPage / 10 + 1 pages. With totalPage 25 that is 3, so pages 0 to 2
        // load, and once page is 2 the footer just finishes. The initial MAX_VALUE / 10 + 1 stays
        // within int range.
        if (page + 1 >= totalPage / 10 + 1) {
            refreshlayout.finishLoadmore(true);
        } else {
            initRecyclerData(page + 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initRecyclerData(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the detail screen answers with result 1, its data intent is forwarded unchanged as
        // this screen's result and the screen closes; data must carry extras here.
        if (requestCode == 121 && resultCode == 1) {
            Intent intent = new Intent();
            intent.putExtras(BundleUtil.putStringValue("data", data.getExtras().getString("data")));
            setResult(1, data);
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text becomes null so requests carry no keyword; the button label switches, but
        // both labels run the same search.
        keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {
            keyword = null;
            binding.tvCancel.setText("取消");
        } else {
            binding.tvCancel.setText("确认");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action, such as the keyboard's search or enter key, runs the search and is
        // consumed.
        search();
        return true;
    }

    private void search() {
        KeyBoardUtil.closeKeybord(binding.etSearch, getContext());
        // autoRefresh starts the refresh animation and calls onRefresh, which reloads page 0 with
        // the current office and keyword.
        binding.refreshView.autoRefresh();
    }

    /**
     * The page argument only selects what to request; the page field is updated later, in
     * onSuccess.
     */
    private void initRecyclerData(final int page) {
        RxRetrofitMannager.createApi(MedicalApi.class)
                .officeDetail(officeId, page, keyword, "1")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<OfficeDetailEntity>>() {
                    @Override
                    public void onResult(BaseEntity<OfficeDetailEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            onSuccess(data.getData());
                        } else {
                            onErro(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        loge(ex.getMessage());
                        // Failures go through onErro, so the running refresh or load-more is ended
                        // and the message is shown.
                        onErro(ex.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }
}
