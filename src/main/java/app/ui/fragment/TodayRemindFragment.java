/*
 * Shows a paged list of medication reminders in one of two modes chosen by the code argument:
 * today's dose entries under a date header, or every drug task with an on/off switch. initData
 * builds the adapter for the chosen mode and requests page 0, then fillData attaches it to the
 * pull-to-refresh layout. onRefresh and onLoadmore fetch page 0 or the next page through the
 * matching request method. The page and totalPage fields are shared by all requests, and page only
 * moves in onComplete after a successful response. Subscriptions collect in one
 * CompositeDisposable that is cleared when the view is destroyed, and a detail screen returning
 * result 1 triggers a refresh.
 */
package app.ui.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import app.model.api.MedicalApi;
import app.model.data.DrugTaskEntity;
import app.model.data.DrugTaskTodayEntity;
import app.ui.activity.RemindDetailsActivity;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentTodayRemindBinding;
import com.welvenor.docteam.databinding.ItemDrugTotalBinding;
import com.welvenor.docteam.databinding.ItemTodayRemindBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.click.NoDoubleClickListener;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.MyTimeUtil;

public class TodayRemindFragment extends BaseFragment<FragmentTodayRemindBinding> implements OnRefreshLoadmoreListener {

    /**
     * REMIDE_DETAIL selects the today list; any other code, including MEDICINE_DETAIL, gives the
     * full task list.
     */
    public static int MEDICINE_DETAIL = 99, REMIDE_DETAIL = 100;
    private int code;

    private RefreshLayout refreshView;
    private RecyclerView recyclerView;

    private CommonAdapter<DrugTaskTodayEntity, CommonHolder> todayAdapter;     //当天列表
    private CommonAdapter<DrugTaskEntity, CommonHolder> totalAdapter;   //总列表


    /**
     * Zero-based index of the last page loaded. Requests ask for page + 1 and only onComplete
     * moves it, so a failed load leaves it unchanged.
     */
    private int page = 0;
    /**
     * Set from each successful response for whichever list is shown. Starting at Integer.MAX_VALUE
     * keeps onLoadmore's last-page check from stopping before the first response arrives.
     */
    private int totalPage = Integer.MAX_VALUE;

    /**
     * Holds every request subscription so that onDestroyView can dispose of them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The code goes into the arguments bundle, which Android keeps across fragment re-creation,
     * and initUI reads it back under the same key.
     */
    public static TodayRemindFragment getInstance(int code) {
        TodayRemindFragment fragment = new TodayRemindFragment();
        Bundle b = new Bundle();
        b.putInt("code", code);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_today_remind;
    }

    @Override
    protected void initUI() {
        // getArguments() is null if the fragment was built without arguments, so create it through
        // getInstance.
        code = getArguments().getInt("code");
        recyclerView = binding.recyclerView;
        refreshView = binding.refreshView;
    }

    @Override
    protected void initData() {
        if (code == REMIDE_DETAIL) {//服药提醒列表
            binding.rlDate.setVisibility(View.VISIBLE);
            // The date header is filled and shown only in today mode.
            setDate();
            todayAdapter = new CommonAdapter<DrugTaskTodayEntity, CommonHolder>(getContext()) {
                @Override
                public int layoutResId(int viewType) {
                    return R.layout.item_today_remind;
                }

                @Override
                public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                    return new CommonHolder<DrugTaskTodayEntity, CommonHolder>(binding) {
                        @Override
                        public void fillView() {
                            super.fillView();
                            ItemTodayRemindBinding itemBinding = (ItemTodayRemindBinding) binding;
                            itemBinding.tvTime.setText(item.getTime_h() + ":" + item.getTime_i());
                            // Name and dose come from the linked task and are set only when that
                            // task is present.
                            if (item.getTask() != null) {
                                itemBinding.tvName.setText(item.getTask().getName());
                                // switchUnit turns the unit code into its label; an unknown code
                                // gives an empty label.
                                itemBinding.tvNum.setText(item.getTask().getParam_h() + item.getTask().getParam_l() + " " + switchUnit(item.getTask().getUnit()));
                            }

                            // Finished or ignored entries show only their state. Any other status
                            // shows the scheduled time, with 还有 for status 1 and 超时 for the rest.
                            if (item.getStatus() == 3 || item.getStatus() == 4) {  //已忽略、已完成
                                itemBinding.tvFinish.setText(item.getStatus() == 3 ? "已忽略" : "已完成");
                                itemBinding.tvMoretime.setVisibility(View.GONE);

                            } else {
                                itemBinding.tvFinish.setText(item.getTime());
                                itemBinding.tvMoretime.setText(item.getStatus() == 1 ? "还有" : "超时");
                                itemBinding.tvMoretime.setVisibility(View.VISIBLE);
                            }
                            // The listener is set again on each bind, so it always opens the entry
                            // this holder currently shows.
                            itemBinding.clickView.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    TodayRemindFragment.this.onItemClick(item);
                                }
                            });
                        }
                    };
                }
            };
            // page is still 0 here. The layout is neither refreshing nor loading, so the response
            // just appends and onComplete leaves page at 0.
            initTodayData(page);  //当天、分页
        } else {  //分页
            binding.rlDate.setVisibility(View.GONE);
            totalAdapter = new CommonAdapter<DrugTaskEntity, CommonHolder>(getContext()) {
                @Override
                public int layoutResId(int viewType) {
                    return R.layout.item_drug_total;
                }

                @Override
                public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                    return new CommonHolder<DrugTaskEntity, CommonHolder>(binding) {
                        @Override
                        public void fillView() {
                            super.fillView();
                            ItemDrugTotalBinding itemBinding = (ItemDrugTotalBinding) binding;
                            itemBinding.tvName.setText(item.getName());

                            // Day type 1 lists each plan time after 每天; for example, plans 8:30
                            // and 20:00 give 每天8:30 20:00. Type 3 ignores the times and shows the
                            // interval from getDay, such as 每隔2天.
                            if (item.getDay_type() == 1 || item.getDay_type() == 3) {
                                String time = "";
                                for (int i = 0; i < item.getDrugTaskPlans().size(); i++) {
                                    time = time + item.getDrugTaskPlans().get(i).getTime_h() + ":" + item.getDrugTaskPlans().get(i).getTime_i() + " ";
                                }
                                itemBinding.tvTime.setText(item.getDay_type() == 1 ? "每天" + time : "每隔" + item.getDay() + "天");
                            } else {
                                String day = item.getDay() + "";
                                char[] week = day.toCharArray();
                                day = "";
                                for (int i = 0; i < week.length; i++) {
                                    day = day + swticthNumber(week[i]) + " ";
                                }
                                itemBinding.tvTime.setText("每周 " + day);
                            }
                            // isChecked is rebuilt from status on every bind, so toggle has to
                            // update both to keep a re-bound row correct.
                            item.isChecked = item.getStatus() == 1;
                            itemBinding.rbSwitch.setChecked(item.isChecked);

                            itemBinding.rbSwitch.setOnClickListener(new NoDoubleClickListener() {  //开关点击
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    // The holder's item and switch are passed in so the server's
                                    // answer is applied to this row.
                                    toggle(item, itemBinding.rbSwitch);
                                }
                            });
                            itemBinding.clickView.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    TodayRemindFragment.this.onItemClick(item);
                                }
                            });
                        }
                    };
                }
            };
            // Same as the today branch: page 0 is appended to the empty adapter and page stays 0.
            initTotalData(page);
        }
    }


    /**
     * Fills the header with today's date and weekday, both taken from the device clock.
     */
    private void setDate() {
        binding.tvEnsureDate.setText(MyTimeUtil.getTimeWithDay(MyTimeUtil.getCurrentTimeWithDay()));
        binding.tvWeek.setText(MyTimeUtil.getWeekDate(new Date(System.currentTimeMillis())));
    }

    /**
     * The switch, isChecked and status (1 on, 2 off) flip only after the server reports success.
     * On an error code or failure, only a message is shown.
     */
    private void toggle(DrugTaskEntity item, RadioButton radioButton) {
        RxRetrofitMannager.createApi(MedicalApi.class).drugCancel(item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            item.isChecked = !item.isChecked;
                            item.setStatus(item.isChecked ? 1 : 2);
                            radioButton.setChecked(item.isChecked);
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 数字转中文
     */
    public String swticthNumber(char num) {
        String upper;
        // Maps a weekday digit '1' to '7' to its Chinese name, with '7' as 日; '0', '8', '9' or any
        // other char give an empty string.
        switch (num) {
            case '1':
                upper = "一";
                break;
            case '2':
                upper = "二";
                break;
            case '3':
                upper = "三";
                break;
            case '4':
                upper = "四";
                break;
            case '5':
                upper = "五";
                break;
            case '6':
                upper = "六";
                break;
            case '7':
                upper = "日";
                break;
            default:
                upper = "";
                break;
        }
        return upper;
    }


    /**
     * Maps dose unit codes 1 to 7 to their labels; any code outside that range gives an empty
     * string.
     */
    private String switchUnit(int unit) {
        String upper;
        switch (unit) {
            case 1:
                upper = "片";
                break;
            case 2:
                upper = "g";
                break;
            case 3:
                upper = "mg";
                break;
            case 4:
                upper = "ml";
                break;
            case 5:
                upper = "IU";
                break;
            case 6:
                upper = "杯";
                break;
            case 7:
                upper = "瓶";
                break;
            default:
                upper = "";
                break;
        }
        return upper;
    }

    /**
     * Requests one page of all drug tasks. The observer works the same way as the one in
     * initTodayData.
     */
    private void initTotalData(int page) {  //列表
        RxRetrofitMannager.createApi(MedicalApi.class).drugTotalList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<DrugTaskEntity>>>() {
                    // Per-request success flag. It is cleared on subscribe, set on a successful
                    // response, and read by onComplete to finish the header or footer and to move
                    // page.
                    public boolean flag;

                    @Override
                    public void onResult(BaseEntity<PageEntity<DrugTaskEntity>> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            flag = true;
                            totalPage = data.getData().getTotalPages();
                            // A pull-to-refresh replaces the rows, while the first load and
                            // load-more append to them.
                            if (refreshView.isRefreshing()) {
                                totalAdapter.clearAll();
                            }
                            totalAdapter.appendAll(data.getData().getList());
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                        // onComplete does not run after an error, so the header or footer is
                        // finished as failed here and page is left as it was.
                        if (refreshView.isRefreshing()) {
                            refreshView.finishRefresh(false);
                        }
                        if (refreshView.isLoading()) {
                            refreshView.finishLoadmore(false);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        flag = false;
                        // Adding the subscription lets onDestroyView cancel a request that is
                        // still running.
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        // After a successful refresh, page is multiplied by 0 and returns to 0;
                        // after a failed one it is kept. A successful load-more adds one, for
                        // example from 1 to 2.
                        if (refreshView.isRefreshing()) {
                            refreshView.finishRefresh(flag);
                            TodayRemindFragment.this.page *= flag ? 0 : 1;
                        }
                        if (refreshView.isLoading()) {
                            refreshView.finishLoadmore(flag);
                            TodayRemindFragment.this.page += flag ? 1 : 0;
                        }
                    }
                });
    }

    /**
     * Same flow as initTotalData, but for today's entries and todayAdapter.
     */
    private void initTodayData(int page) {  //当天
        RxRetrofitMannager.createApi(MedicalApi.class).drugTodayList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<DrugTaskTodayEntity>>>() {
                    public boolean flag;

                    @Override
                    public void onResult(BaseEntity<PageEntity<DrugTaskTodayEntity>> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            totalPage = data.getData().getTotalPages();
                            if (refreshView.isRefreshing()) {
                                todayAdapter.clearAll();
                            }
                            todayAdapter.appendAll(data.getData().getList());
                            flag = true;
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                        if (refreshView.isRefreshing()) {
                            refreshView.finishRefresh(false);
                        }
                        if (refreshView.isLoading()) {
                            refreshView.finishLoadmore(false);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Reset for each new request so a result from an earlier page cannot count
                        // as success.
                        flag = false;
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        if (refreshView.isRefreshing()) {
                            refreshView.finishRefresh(flag);
                            TodayRemindFragment.this.page *= flag ? 0 : 1;
                        }
                        if (refreshView.isLoading()) {
                            refreshView.finishLoadmore(flag);
                            TodayRemindFragment.this.page += flag ? 1 : 0;
                        }
                    }
                });
    }

    private void onItemClick(DrugTaskTodayEntity data) {
        // Opens the detail screen with request code 1, passing the entry id and its status;
        // onActivityResult refreshes when it returns result 1.
        JumpUtil.startForResult(this, RemindDetailsActivity.class, 1, BundleUtil.putLongValue("id", data.getId(), BundleUtil.putIntValue("status", data.getStatus())));
    }

    private void onItemClick(DrugTaskEntity data) {
        // The full-list variant passes the task id with code 1 in place of a status.
        JumpUtil.startForResult(this, RemindDetailsActivity.class, 1, BundleUtil.putLongValue("id", data.getId(), BundleUtil.putIntValue("code", 1)));
    }

    @Override
    protected void fillData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Relies on initData having created the adapter for the current code; the other adapter
        // stays null.
        recyclerView.setAdapter(code == REMIDE_DETAIL ? todayAdapter : totalAdapter);
        refreshView.setOnRefreshLoadmoreListener(this);
        // Allows load-more even when a short first page does not fill the screen.
        refreshView.setEnableLoadmoreWhenContentNotFull(true);
        refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    public void refresh() {
        // Starts the header animation, which calls onRefresh through the listener set in fillData.
        refreshView.autoRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Pages are zero-based and hold 10 rows; totalPage is the row count. With 25 rows and page
        // 2, 2 + 1 >= 25 / 10 + 1, so the footer's loading state is ended here.
        if (page + 1 >= totalPage / 10 + 1) {//已到最后一页，结束加载状态
            refreshView.finishLoadmore(true);
            return;
        }
        // The next page index is requested, but page itself only moves once that request completes
        // successfully.
        if (code == REMIDE_DETAIL) {
            initTodayData(page + 1);
        } else {
            initTotalData(page + 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (code == REMIDE_DETAIL) {
            // A refresh always reloads page 0, and onComplete resets page once it succeeds.
            initTodayData(0);
        } else {
            initTotalData(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1, matching the request code used by
        // onItemClick.
        if (requestCode == 1 && resultCode == 1) {
            refresh();  //列表刷新
        }
    }

    @Override
    public void onDestroyView() {
        // clear disposes of pending requests so that none of their callbacks touch the binding
        // after the view is gone. The container stays usable if the view is created again.
        disposables.clear();
        super.onDestroyView();
    }
}
