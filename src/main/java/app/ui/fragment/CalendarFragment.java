/*
 * Shows a month calendar that marks two sets of days and opens a detail screen when a marked day
 * is tapped. initUI binds the view, sets the displayed month to now, prepares the calendar and its
 * tap listener, and reads the code argument; initData creates the two date lists. For
 * THREEHIGH_RECORD, each onResume fetches both sets of dates from MedicalApi, refills the lists
 * and pushes them to the calendar through fillData. Tapping a day that is in either list stores it
 * and, for THREEHIGH_RECORD, opens ThreeHighDetailActivity with that date. A month chosen in the
 * picker moves the calendar to that month.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import app.model.api.MedicalApi;
import app.model.data.ThreeHighExcptionEntity;
import app.ui.activity.ThreeHighDetailActivity;

import com.bigkoo.pickerview.TimePickerView;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentCalenderBinding;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseFragment;
import obnovel.ui.widget.CalendarView;
import obnovel.ui.widget.PickerUtil;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.MyTimeUtil;

public class CalendarFragment extends BaseFragment<FragmentCalenderBinding>
        implements TimePickerView.OnTimeSelectListener, View.OnClickListener {
    /**
     * Codes for newInstance. Only THREEHIGH_RECORD triggers fetching and opening details; with any
     * other code the lists stay empty and taps do nothing.
     */
    public static final int NORMAL_RECORD = 999;
    public static final int THREEHIGH_RECORD = 1000;
    /**
     * Month on display: starts at the current time, is replaced by onTimeSelect and is handed to
     * the picker as its initial value.
     */
    private Date currentDate;
    /**
     * 日历控件
     */
    CalendarView calendar;
    /**
     * yyyy-MM-dd pattern used both for the calendar start date and for the "date" value sent to
     * the detail screen.
     */
    private SimpleDateFormat format;
    /**
     * 当前年份(xxxx)
     */
    private int year;
    /**
     * 月份(xx)
     */
    private int month;
    /**
     * 当前日期(xx)
     */
    private int today;
    /**
     * 点击日期
     */
    private String downDate;

    /**
     * 当前选中的日期 xxxx-xx
     */
    public String currentDateShow;
    /**
     * Days from date_red. Created in initData, refilled by each successful fetch and searched by
     * the tap listener.
     */
    List<Date> selectDates;
    /**
     * Days from date_green, handled the same way as selectDates.
     */
    List<Date> greenDates;
    private int code;

    public static CalendarFragment newInstance(int code) {
        Bundle args = new Bundle();
        CalendarFragment fragment = new CalendarFragment();
        args.putInt("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_calender;
    }

    @Override
    protected void initUI() {

        // calendar must be assigned before initCalender, which calls methods on it.
        this.calendar = binding.calendar;
        this.currentDate = new Date(System.currentTimeMillis());
        // onTimeSelect later splits this text on "-" into year and month, so getTimeWithMonth must
        // return year and month joined by "-".
        currentDateShow = MyTimeUtil.getTimeWithMonth(currentDate);
        // Exposes this fragment's fields to the layout; onTimeSelect calls it again so the month
        // label refreshes.
        binding.setModel(this);
        binding.setOnclick(this);

        initCalender();
        code = getArguments().getInt("code");
    }


    /**
     * 初始化日历
     */
    private void initCalender() {
        format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The calendar data starts from a fixed date parsed with format; a ParseException is
            // only printed.
            Date date = format.parse("2015-01-01");
            calendar.setCalendarData(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String yearAndmonth = calendar.getYearAndmonth();
        String[] split = yearAndmonth.split("-");
        calendar.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void OnItemClick(Date selectedStartDate, Date selectedEndDate, Date downDate) {
                // One index walks both lists up to the longer length, checking the red list before
                // the green one at each step, and days match when their getTimeWithDay strings are
                // equal. Example: 1 red and 3 green dates with a tap on green[2]: indexes 0 and 1
                // miss, and at index 2 the red check is skipped (2 ≥ 1) and green matches, so the
                // first match wins and the method returns.
                int max = selectDates.size() > greenDates.size() ? selectDates.size() : greenDates.size();
                for (int i = 0; i < max; i++) {
                    if (i < selectDates.size() && MyTimeUtil.getTimeWithDay(selectDates.get(i)).equals(MyTimeUtil.getTimeWithDay(downDate))) {
                        // CalendarFragment.this is needed because the parameter downDate hides the
                        // field of the same name.
                        CalendarFragment.this.downDate = format.format(downDate);
                        if (code == THREEHIGH_RECORD) {
                            JumpUtil.overlay(getContext(), ThreeHighDetailActivity.class, BundleUtil.putIntValue("code", code,
                                    BundleUtil.putStringValue("date", format.format(downDate))));
                        }
                        return;
                    } else if (i < greenDates.size() && MyTimeUtil.getTimeWithDay(greenDates.get(i)).equals(MyTimeUtil.getTimeWithDay(downDate))) {
                        CalendarFragment.this.downDate = format.format(downDate);
                        if (code == THREEHIGH_RECORD) {
                            JumpUtil.overlay(getContext(), ThreeHighDetailActivity.class, BundleUtil.putIntValue("code", code,
                                    BundleUtil.putStringValue("date", format.format(downDate))));
                        }
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        selectDates = new ArrayList<>();
        greenDates = new ArrayList<>();
        if (code == THREEHIGH_RECORD) {
        }

    }

    //查询三高的异常值
    private void initThreeHigh() {
        // On success, parses the date_red and date_green strings into Date lists, replaces
        // selectDates and greenDates, and calls fillData; a failing errcode or ApiException only
        // shows a message and leaves both lists unchanged.
        RxRetrofitMannager.createApi(MedicalApi.class)
                .sangaoException()
                .compose(this.<BaseEntity<ThreeHighExcptionEntity>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<ThreeHighExcptionEntity>>() {
                    @Override
                    public void onResult(BaseEntity<ThreeHighExcptionEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            List<String> result = data.getData().getDate_red();
                            List<Date> dates = new ArrayList<>();
                            // A null list is treated as empty, and a string that fails to parse is
                            // skipped while the others are kept.
                            for (int i = 0; i < (result == null ? 0 : result.size()); i++) {
                                try {
                                    dates.add(MyTimeUtil.getDate(result.get(i)));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            selectDates.clear();
                            selectDates.addAll(dates);
                            List<String> green = data.getData().getDate_green();
                            List<Date> greenDate = new ArrayList<>();
                            for (int i = 0; i < (green == null ? 0 : green.size()); i++) {
                                try {
                                    greenDate.add(MyTimeUtil.getDate(green.get(i)));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            greenDates.clear();
                            greenDates.addAll(greenDate);
                            fillData();
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        showMess(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void fillData() {
        // Pushes both lists to the calendar; called after every successful fetch.
        calendar.setSelectDates(selectDates, greenDates);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume lets the marks refresh after returning from the detail screen.
        if (code == THREEHIGH_RECORD) {
            initThreeHigh();
        }

    }

    @Override
    public void onTimeSelect(Date date, View v) {
        currentDate = date;
        currentDateShow = MyTimeUtil.getTimeWithMonth(currentDate);
        calendar.setYearAndMonth(Integer.parseInt(currentDateShow.split("-")[0]),Integer.parseInt(currentDateShow.split("-")[1]));
        binding.setModel(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_date:
                // Opens the month picker starting at currentDate; this fragment is the listener,
                // so the choice comes back through onTimeSelect.
                PickerUtil.pickMonth(getContext(), this, PickerUtil.getCalender(currentDate));
                break;
        }
    }
}
