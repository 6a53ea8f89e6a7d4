/*
 * Shows one day's three-high records, fetched page by page, with pull-to-refresh and load-more.
 * initUI reads the "code" and "date" extras and picks the title. initData loads page 0, and each
 * successful response sets totalPage and the record id while addData inflates one row per entry
 * into llData and keeps the entries in data. The page field moves only in onComplete after a
 * request succeeds, and onLoadmore asks for the page after it. When opened from a chat, a "发送"
 * title button sends the loaded record id through IMPresenter, then closes this screen and
 * ThreeHighManageActivity.
 */
package app.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.SMApplication;
import app.model.api.MedicalApi;
import app.model.data.ThreeHighDetailEntity;
import app.model.presenter.IMPresenter;
import app.ui.fragment.CalendarFragment;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityManageThreehighBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.IMCache;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class ThreeHighDetailActivity extends BaseActivity<ActivityManageThreehighBinding> implements OnRefreshLoadmoreListener {
    /**
     * Entries shown so far, in display order; onLoadmore compares its size with totalPage.
     */
    private List<ThreeHighDetailEntity.DetailBean> data;
    private String date;
    private String title = "三高管理记录";
    /**
     * Index of the last page loaded. The first load uses 0 and leaves it at 0, so the first
     * load-more requests page 1.
     */
    private int page = 0;
    /**
     * Stays at this value until the first successful response, so load-more is not stopped before
     * then.
     */
    private int totalPage = Integer.MAX_VALUE;
    private int code;
    /**
     * Record id from the latest successful response; the send button does nothing while it is
     * null.
     */
    private String id;
    private final int CHECK_DETAIL = -1;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_manage_threehigh;
    }

    @Override
    protected void initUI() {
        try {
            // Without a "code" extra this is CHECK_DETAIL. Only THREEHIGH_RECORD and NORMAL_RECORD change
            // the title.
            code = getIntent().getExtras().getInt("code", CHECK_DETAIL);
            // A missing extras bundle throws here, and the screen closes instead of showing.
            date = getIntent().getExtras().getString("date");

            if (code == CalendarFragment.THREEHIGH_RECORD) {
                title = "三高管理记录";
            } else if(code == CalendarFragment.NORMAL_RECORD) {
                title = "日常检测记录";
            }
        }catch (Exception e) {
            finish();
            return;
        }

        // The send button appears only while IMCache.inChat is set and the "detail" extra is
        // absent or false.
        if(IMCache.inChat
                && !getIntent().getExtras().getBoolean("detail", false)) {
            initTitle(title, "发送");
        } else {
            initTitle(title);
        }


        binding.tvEnsureDate.setText(date);

    }

    @Override
    public void onRightClick() {
        super.onRightClick();

        if(IMCache.inChat && id != null) {
            // After the message is sent, this screen and any open ThreeHighManageActivity are both
            // closed.
            IMPresenter.getImPresenter().sendMess(this, 11, id, new IMPresenter.CallBack() {
                @Override
                public void onSuccess() {
                    SMApplication.getInstance().appManager.finishActivity(ThreeHighManageActivity.class);
                    ThreeHighDetailActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void initData() {
        data = new ArrayList<>();
        getData(page);
    }

    private void getData(int page) {
        // Only THREEHIGH_RECORD makes a request. Any other code leaves the list empty.
        if (code != CalendarFragment.THREEHIGH_RECORD) {
            // The indicators are still ended for other codes, so the layout does not keep showing
            // a refresh or load in progress.
            if (binding.rereshView.isRefreshing())
                binding.rereshView.finishRefresh();
            if (binding.rereshView.isLoading())
                binding.rereshView.finishLoadmore();
            return;
        }
        if (code == CalendarFragment.THREEHIGH_RECORD)
            RxRetrofitMannager.createApi(MedicalApi.class).sangaoDetail(page, date).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new XObserver<BaseEntity<ThreeHighDetailEntity>>() {

                // Set only by a response with REQUEST_SUCCESS; onComplete uses it to report
                // success and to decide whether page moves.
                boolean flag;

                @Override
                public void onResult(BaseEntity<ThreeHighDetailEntity> data) {
                    if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                        flag = true;
                        totalPage = data.getData().getTotalpage();
                        id = data.getData().getId();

                        // A refresh replaces the list: old rows and entries are cleared only once
                        // the new page has arrived, so a failed refresh keeps what was shown.
                        if (binding.rereshView.isRefreshing()) {
                            binding.llData.removeAllViews();
                            ThreeHighDetailActivity.this.data.clear();
                        }

                        addData(data.getData().getDetail());
                    } else {
                        // An error code leaves the list unchanged and shows the server message.
                        showMess(data.getErrmsg());
                    }
                }

                @Override
                protected void onError(ApiException ex) {
                    showMess(ex.getMessage());
                    Log.e(TAG, "onError: " + ex.getMessage());


                    // The indicators are ended here as failures; page is not changed here.
                    if (binding.rereshView.isRefreshing())
                        binding.rereshView.finishRefresh(false);

                    if (binding.rereshView.isLoading())
                        binding.rereshView.finishLoadmore(false);
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onComplete() {
                    if (binding.rereshView.isRefreshing()) {
                        binding.rereshView.finishRefresh(flag);
                        // A successful refresh resets page to 0; a failure multiplies it by 1 and
                        // keeps it.
                        ThreeHighDetailActivity.this.page *= flag?0:1;
                    }

                    if (binding.rereshView.isLoading()) {
                        binding.rereshView.finishLoadmore(flag);
                        // A successful load-more advances page by one, e.g. from 1 to 2; a failure
                        // adds 0.
                        ThreeHighDetailActivity.this.page += flag?1:0;
                    }
                }
            });
    }

    private void addData(List<ThreeHighDetailEntity.DetailBean> detail) {
        if (detail != null) {
            // fromIterable with no scheduler runs on the calling thread, the main thread here, so
            // every row is added before addAll below.
            Observable.fromIterable(detail).subscribe(new Consumer<ThreeHighDetailEntity.DetailBean>() {
                @Override
                public void accept(ThreeHighDetailEntity.DetailBean data) throws Exception {
                    // Inflated without a parent, then appended to llData in the order of the
                    // detail list.
                    LinearLayout v = (LinearLayout) LayoutInflater.from(ThreeHighDetailActivity.this).inflate(R.layout.item_threehigh, null);

                    binding.llData.addView(v);

                    TextView mTvTime, mTvPressure, mTvSugar, mTvFat;

                    mTvTime = (TextView) v.findViewById(R.id.tv_time);
                    mTvPressure = (TextView) v.findViewById(R.id.tv_blood_pressure);
                    mTvSugar = (TextView) v.findViewById(R.id.tv_blood_sugar);
                    mTvFat = (TextView) v.findViewById(R.id.tv_blood_fat);

                    // Each row takes its time from whichever readings exist; the sugar time
                    // overrides pressure, which overrides fat, because they are set in that order.
                    if (data.getBf() == null) {
                        mTvFat.setText("");
                    } else {
                        // Six fat values joined by single backslashes, with "--" for each null
                        // value, so values a, b, c, d and two nulls give a\b\c\d\--\--.
                        mTvFat.setText((data.getBf().getVal_h() == null ? "--" : data.getBf().getVal_h()) + "\\" + (data.getBf().getVal_m() == null ? "--" : data.getBf().getVal_m()) + "\\" + (data.getBf().getVal_l() == null ? "--" : data.getBf().getVal_l()) + "\\" + (data.getBf().getVar_gary_h() == null ? "--" : data.getBf().getVar_gary_h()) + "\\" + (data.getBf().getVar_gary_m() == null ? "--" : data.getBf().getVar_gary_m()) + "\\" + (data.getBf().getVar_gary_l() == null ? "--" : data.getBf().getVar_gary_l()));
                        mTvTime.setText(data.getBf().getShow_time());
                    }

                    if (data.getBp() == null) {
                        mTvPressure.setText("");
                    } else {
                        mTvPressure.setText(data.getBp().getVal_h() + "/" + data.getBp().getVal_l());
                        mTvTime.setText(data.getBp().getShow_time());
                        // p_type 1, 4, 5 or 6 colours the pressure cell white on red; other values
                        // keep the layout's style.
                        if (data.getBp().getP_type() == 1 || data.getBp().getP_type() == 4 || data.getBp().getP_type() == 5 || data.getBp().getP_type() == 6) {
                            mTvPressure.setTextColor(Color.WHITE);
                            mTvPressure.setBackgroundColor(Color.parseColor("#e76060"));
                        }
                    }

                    if (data.getBs() == null) {
                        mTvSugar.setText("");
                    } else {
                        // meal_type 1 labels the value "餐前"; any other value labels it "餐后".
                        boolean b = data.getBs().getMeal_type() == 1 ? true : false;
                        mTvSugar.setText(data.getBs().getVal() + (b ? "餐前" : "餐后"));
                        mTvTime.setText(data.getBs().getShow_time());

                        // Sugar type 1, 4 or 5 gets the same white-on-red highlight.
                        if (data.getBs().getType() == 1 || data.getBs().getType() == 4 || data.getBs().getType() == 5) {
                            mTvSugar.setTextColor(Color.WHITE);
                            mTvSugar.setBackgroundColor(Color.parseColor("#e76060"));
                        }
                    }
                }
            });

            // A null detail list adds nothing, though a refresh has already cleared the old rows
            // by then.
            data.addAll(detail);

        }
    }

    @Override
    protected void fillData() {
        binding.rereshView.setOnRefreshLoadmoreListener(this);
        // Lets load-more trigger even when the rows do not fill the screen.
        binding.rereshView.setEnableLoadmoreWhenContentNotFull(true);
        binding.rereshView.setRefreshHeader(new ClassicsHeader(this));
        binding.rereshView.setRefreshFooter(new ClassicsFooter(this));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Stops without a request once the count of loaded entries reaches totalPage, e.g.
        // totalPage 3 with 3 entries ends load-more.
        if (data.size() >= totalPage) {
            binding.rereshView.finishLoadmore();
        } else {
            getData(page + 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh always asks for page 0; the page field becomes 0 only if that request succeeds.
        getData(0);
    }
}
