/*
 * Shows statistics for one day of a chosen month. A horizontal strip lists every day of the month
 * with its weekday, and a ChartFragment in the frame charts the selected day. The bound
 * DataStaticsModel holds the abnormal flag, rate, step and remark fetched from
 * HeartWorkApi.dayInfo. Picking a month in the toolbar rebuilds the strip. Selecting a day
 * replaces the chart fragment and fetches that day again. The selected date string (chooseDay) and
 * its list position (tag) are shared by these paths. The remark is edited in RemarkActivity and
 * written back on return.
 */
package app.ui.activity.heartwork;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.api.HeartWorkApi;
import app.model.data.DayInfoEntity;
import app.model.data.WeekEntity;
import app.model.model.DataStaticsModel;
import app.ui.fragment.heartwork.ChartFragment;
import app.ui.viewholder.WeekHolder;
import app.util.PickerUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityDataStaticsBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.MyTimeUtil;

public class DataStaticsActivity extends BaseActivity<ActivityDataStaticsBinding> implements View.OnClickListener, TimePickerView.OnTimeSelectListener {
    /**
     * Request code for RemarkActivity, matched in onActivityResult.
     */
    private final int REMARK_CODE = 10;
    private DataStaticsModel model;
    private CommonAdapter<WeekEntity, WeekHolder> commonAdapter;
    private Date date;
    /**
     * Adapter position of the checked day. initMonth sets it, a tap moves it, and fillData uses it
     * to scroll the strip.
     */
    public int tag = 0;
    /**
     * Date string of the selected day, sent to dayInfo and passed on to RemarkActivity.
     */
    private String chooseDay;
    TextView mTvTitle;
    private ChartFragment chartFragment;
    /**
     * Weekday names where index 0 is Sunday and 6 is Saturday, which is Calendar.DAY_OF_WEEK minus
     * 1.
     */
    String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};

    @Override
    protected void initBeforeBindView() {
        removeActionBar();
        setStatusBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_data_statics;
    }

    @Override
    protected void initUI() {
        initToolBar();
        // A chart restored with a recreated screen is kept.
        chartFragment = (ChartFragment) getSupportFragmentManager().findFragmentById(binding.frame.getId());
        binding.setOnclick(this);
        binding.setModel(model = new DataStaticsModel());
        // Only when no chart was found is a new one created with argument 2 and added to the
        // frame.
        if (chartFragment == null)
            getSupportFragmentManager().beginTransaction()
                    .add(binding.frame.getId(), chartFragment = ChartFragment.getInstance(2))
                    .commit();
    }

    private void initToolBar() {
        ImageView mIvBack = (ImageView) binding.toolbar.findViewById(R.id.iv_left);
        ImageView mIvTitle = (ImageView) binding.toolbar.findViewById(R.id.iv_title);
        mTvTitle = (TextView) binding.toolbar.findViewById(R.id.tv_title);
        mIvBack.setOnClickListener(this);
        mIvTitle.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        mIvBack.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(R.drawable.nav_back);
        mTvTitle.setVisibility(View.VISIBLE);
        // The strip, the title and the first fetch all start from the current moment.
        date = new Date(System.currentTimeMillis());
        mTvTitle.setText(formatDate(date));

    }

    private String formatDate(Date date) {
        // Title pattern of a four-digit year and two-digit month, each followed by its Chinese
        // unit character.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        String finishTime = formatter.format(date);
        return finishTime;
    }

    @Override
    protected void initData() {
        commonAdapter = new CommonAdapter<WeekEntity, WeekHolder>(getActivity()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_week;
            }

            @Override
            public WeekHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new WeekHolder(binding) {
                    @Override
                    public void onClick(View v) {
                        // A tap on the already-checked day does nothing. Otherwise, the chart is
                        // replaced by a new instance, the day's data is fetched, and the item at
                        // the old tag is unchecked before tag moves here.
                        if (!item.isChecked()) {
                            item.setChecked(true);
                            getSupportFragmentManager().beginTransaction()
                                    .remove(chartFragment)
                                    .add(DataStaticsActivity.this.binding.frame.getId(), chartFragment = ChartFragment.getInstance(2))
                                    .commit();
                            chartFragment.update(item.getFullDate());

                            initStaticsData(item.getFullDate());
                            chooseDay = item.getFullDate();
                            commonAdapter.getTheItem(tag).setChecked(false);
                            tag = position;
                        }
                    }

                    @Override
                    public void fillView() {
                        super.fillView();
                        // Compares by String identity. A checked item whose date object is not
                        // chooseDay triggers the same refresh as a tap; this is how the
                        // pre-checked day of a newly picked month gets loaded when it is bound.
                        if (item.isChecked() && chooseDay != item.getFullDate()) {
                            getSupportFragmentManager().beginTransaction()
                                    .remove(chartFragment)
                                    .add(DataStaticsActivity.this.binding.frame.getId(), chartFragment = ChartFragment.getInstance(2))
                                    .commit();
                            chartFragment.update(item.getFullDate());
                            initStaticsData(item.getFullDate());
                            chooseDay = item.getFullDate();
                        }
                    }
                };
            }
        };
        // Builds today's month, then selects and fetches today.
        initMonth(this.date);
        chooseDay = MyTimeUtil.getTimeWithDay(date);
        initStaticsData(chooseDay);
    }

    private void initStaticsData(String date) {

        RxRetrofitMannager.createApi(HeartWorkApi.class)
                .dayInfo(date)
                .compose(this.<BaseEntity<DayInfoEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<DayInfoEntity>>() {
                    @Override
                    public void onResult(BaseEntity<DayInfoEntity> data) {
                        // Only a success errcode fills the model; any other code shows the
                        // server's message instead.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            model.setException(data.getData().getIs_normal());
                            model.setHeartRate(data.getData().getDay_rate());
                            model.setStep(data.getData().getDay_fre());
                            model.setRemark(data.getData().getRemark());
                        } else
                            showMess(data.getErrmsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }
                });
    }

    private void initMonth(Date date) {
        Calendar c = PickerUtil.getCalender(date);
        // The calendar fields are recomputed in GMT+8, so the year, month, day and weekday read
        // below follow that zone.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String mYear = String.valueOf(c.get(Calendar.YEAR));
        String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
        String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        // 31 days for the listed months, 28 or 29 for February by the leap-year check, and 30 for
        // the rest.
        int monthDays = 30;
        switch (mMonth) {
            case "1":
            case "3":
            case "5":
            case "7":
            case "8":
            case "10":
            case "12":
                monthDays = 31;
                break;
            case "2":
                if (MyTimeUtil.checkLeapYear(Integer.parseInt(mYear)))
                    monthDays = 29;
                else
                    monthDays = 28;
                break;
        }
        List<WeekEntity> data = new ArrayList<>();
        loge(weeks[Integer.valueOf(mWay) - 1] + "   " + mWay);
        // The weekday index of the 1st of the month is derived from the source day and its
        // weekday.
        int firstDayIndex = getWeekIndex(1, Integer.valueOf(mDay), Integer.valueOf(mWay));
        for (int i = 0; i < monthDays; i++) {
            WeekEntity entity = new WeekEntity();
            entity.setDate("" + (i + 1));
            // Each day shifts the weekday of the 1st. If the 1st is a Monday (index 1), day 7 (i =
            // 6) gets weeks[(6+1)%7] = weeks[0], Sunday.
            entity.setWeek("周" + weeks[((i + firstDayIndex) % 7)]);
            // The month is padded to two digits but the day is not, so month 3, day 5 gives
            // year-03-5.
            entity.setFullDate(mYear + "-" + (mMonth.length() == 1 ? "0" + mMonth : mMonth) + "-" + (i + 1));
            // The day matching the source date is pre-checked and its position stored in tag.
            if (Integer.valueOf(mDay) == (i + 1)) {
                tag = i;
                entity.setChecked(true);
            }
            data.add(entity);
        }
        // Replaces the whole strip, so a month pick discards the previous month's items.
        commonAdapter.clearAll();
        commonAdapter.appendAll(data);
    }

    /**
     * Returns the 0-based weekday (0 = Sunday) of day, given today's day of month and its 1-based
     * DAY_OF_WEEK. It steps the weekday back or forward by the distance mod 7 and wraps the result
     * into 1..7. For example, if the 10th is a Wednesday (4), then for day 1 the distance 9 mod 7
     * = 2 gives 4 − 2 = 2, returned as 1, Monday.
     */
    private int getWeekIndex(int day, Integer today, int todayWeek) {
        loge(today + "   " + todayWeek);
        int index;
        if (day == today) {
            index = todayWeek;
        } else if (day < today) {
            int dis = (today - day) % 7;
            loge(dis + "   ");
            // Backward wrap: if the 3rd is a Monday (2), the distance 2 gives 0, which becomes 7 +
            // 0 = 7, returned as 6, Saturday.
            if (todayWeek - dis <= 0) {
                index = weeks.length + (todayWeek - dis);
            } else
                index = todayWeek - dis;
        } else {
            int dis = (day - today) % 7;
            // Forward wrap: if the 1st is a Saturday (7), day 3 gives 7 + 2 = 9, which becomes 2,
            // returned as 1, Monday.
            if (todayWeek + dis > weeks.length) {
                index = todayWeek + dis - weeks.length + 0;
            } else
                index = todayWeek + dis;
        }
        return index - 1;
    }

    @Override
    protected void fillData() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(commonAdapter);
        // The strip is scrolled only when the checked day is past the seventh item, 200 ms after
        // the adapter is attached. The target is three items beyond tag when that stays inside the
        // list, so a few following days are in view too.
        if (tag > 6) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int i = (tag < commonAdapter.getItemCount() - 3) ? tag + 3 : tag;
                    binding.recyclerView.smoothScrollToPosition(i);
                }
            }, 200);
        }
        // Points the chart at the current day, matching the initial selection made in initData.
        chartFragment.update(MyTimeUtil.getCurrentTimeWithDay());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_title:
            case R.id.tv_title:
                // Opens the month picker on the current month; the picked date arrives in
                // onTimeSelect.
                PickerUtil.pickMonth(getContext(), this, PickerUtil.getCalender(date));
                break;
            case R.id.remark:
                // Passes the current remark as "data" and the selected day as "date".
                JumpUtil.startForResult(this, RemarkActivity.class, REMARK_CODE, BundleUtil
                        .putStringValue("data", model.getRemark(), BundleUtil
                                .putStringValue("date", chooseDay)));
                break;
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Keeps the picked date so the next picker opens on it, updates the title and rebuilds the
        // strip. The new checked day is then loaded through fillView.
        this.date = date;
        mTvTitle.setText(formatDate(date));
        initMonth(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 brings a new remark, read from the "data" extra.
        if (requestCode == REMARK_CODE && resultCode == 1) {
            model.setRemark(data.getExtras().getString("data"));
        }
    }
}
