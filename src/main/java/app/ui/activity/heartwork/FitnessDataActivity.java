/*
 * Shows a fitness screen with a latest-score panel and a line chart of scores over a date range
 * that the user can change. On load it fetches the latest score once, and it fetches chart records
 * for the range from 31 days ago to today. Each of the two date pickers rewrites startDate or
 * endDate and then refetches the records for the new range. Both requests are tied to the
 * activity's destroy event, run on an io thread and deliver on the main thread. Each failure ends
 * in a short toast, and the chart is rebuilt from scratch on every successful or empty record
 * response.
 */
package app.ui.activity.heartwork;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import app.model.api.HeartWorkApi;
import app.model.data.heartwork.FitnessDataEntity;
import app.model.data.heartwork.FitnessListEntity;
import app.ui.activity.base.BaseWebviewActivity;
import app.ui.widget.DynamicLineChartManager;

import com.bigkoo.pickerview.TimePickerView;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityFitnessDataBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseActivity;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.DateUtil;
import obnovel.utils.normal.Strings;
import obnovel.utils.normal.ToastUtil;

public class FitnessDataActivity extends BaseActivity<ActivityFitnessDataBinding> {

    /**
     * Wraps the chart view. It is created once in initData with one line colour and reused for
     * every range.
     */
    private DynamicLineChartManager dynamicLineChartManager;
    private List<Integer> list = new ArrayList<>(); //数据集合
    /**
     * Holds the single line colour; only index 0 is read.
     */
    private List<Integer> colour = new ArrayList<>();//折线颜色数组
    /**
     * Current range bounds as yyyy-MM-dd strings. Both pickers read them to validate a choice, and
     * they are passed to each record request.
     */
    private String startDate, endDate;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_fitness_data;
    }

    @Override
    protected void initUI() {
        initTitle("体能详情");
        // At most 4 x-axis units are visible at once.
        binding.fitnessChart.setVisibleXRangeMaximum(4);
        // The score and the hint each get their own font from the app's assets. The typeface
        // variable is reused for the second font.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "DIN-Condensed-Bold_0.ttf");
        binding.tvFitnessScore.setTypeface(typeface);
        typeface = Typeface.createFromAsset(getAssets(), "DIN-Bold.otf");
        binding.tvFitnessHint.setTypeface(typeface);
    }

    @Override
    protected void initData() {
        colour.add(Color.CYAN);
        // The manager must exist before doGetFitnessRecord runs, since both the empty and the
        // success branch of its response use it.
        dynamicLineChartManager = new DynamicLineChartManager(binding.fitnessChart, null, colour.get(0));
        dynamicLineChartManager.setYAxis(100, 60, 8);
        // One progress indicator covers both requests started below, and whichever finishes first
        // hides it.
        showProgress("");
        Calendar endCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        // Goes back 31 days. 31*24*60*60 is 2,678,400, which still fits an int, and the trailing
        // 1000L makes the product a long, 2,678,400,000 ms. With an int literal the product would
        // exceed the int range.
        startCalendar.setTimeInMillis(startCalendar.getTimeInMillis() - 31 * 24 * 60 * 60 * 1000L);
        // Full dates go to the API, while the labels show only month and day.
        startDate = DateUtil.formatDateTime(startCalendar.getTime(), "yyyy-MM-dd");
        endDate = DateUtil.formatDateTime(endCalendar.getTime(), "yyyy-MM-dd");
        binding.tvStartDate.setText(DateUtil.formatDateTime(startCalendar.getTime(), "MM-dd"));
        binding.tvEndDate.setText(DateUtil.formatDateTime(endCalendar.getTime(), "MM-dd"));
        // The two requests run independently; neither waits for the other.
        doGetFitnessData();
        doGetFitnessRecord(startDate, endDate);
    }

    @Override
    protected void fillData() {
    }

    /**
     * Dispatches on the clicked view's id; ids not listed are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fitness_interpretation:
                Bundle bundle = new Bundle();
                bundle.putString("webview_title", "体能解读");
                bundle.putInt("webview_type", 2);
                // Opens the interpretation page in the shared web view screen, using a fixed
                // content id on the configured base URL.
                bundle.putString("webview_content", AppConfig.getBaseUrl() + "content/content/info?id=23217");
                JumpUtil.overlay(getContext(), BaseWebviewActivity.class, bundle);
                break;
            case R.id.tv_start_date:
                final Calendar maxDateCalendar = Calendar.getInstance();
                // The earliest selectable date is now minus a fixed millisecond offset, and the
                // latest is now, so future dates cannot be picked.
                maxDateCalendar.setTimeInMillis(maxDateCalendar.getTimeInMillis() - 1607040000000L);
                // The picker shows only month and day columns and is bounded to the range computed
                // above.
                TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // A start after the current end is rejected with a message and sends no
                        // request; a start equal to the end is accepted.
                        if (date.getTime() > DateUtil.strToDate(endDate, "yyyy-MM-dd").getTime()) {
                            showMess("开始时间必须小于结束时间");
                        } else {
                            startDate = DateUtil.formatDateTime(date, "yyyy-MM-dd");
                            binding.tvStartDate.setText(DateUtil.formatDateTime(date, "MM-dd"));
                            doGetFitnessRecord(startDate, endDate);
                        }
                    }
                })
                        .setRangDate(maxDateCalendar, Calendar.getInstance())
                        .setType(new boolean[]{false, true, true, false, false, false})
                        .build();
                // initData always fills this label, so the 31-days-back default applies only if
                // the label is empty. Otherwise the picker opens on the stored start date.
                if (binding.tvStartDate.getText().toString().isEmpty()) {
                    Calendar nowCalendar = Calendar.getInstance();
                    nowCalendar.setTimeInMillis(nowCalendar.getTimeInMillis() - 31 * 24 * 60 * 60 * 1000L);
                    pvTime.setDate(nowCalendar);
                } else {
                    Calendar nowCalendar = Calendar.getInstance();
                    nowCalendar.setTimeInMillis(DateUtil.strToDate(startDate, "yyyy-MM-dd").getTime());
                    pvTime.setDate(nowCalendar);
                }
                pvTime.show();
                break;
            case R.id.tv_end_date:
                final Calendar maxDateCalendar2 = Calendar.getInstance();
                maxDateCalendar2.setTimeInMillis(maxDateCalendar2.getTimeInMillis() - 1607040000000L);
                TimePickerView pvTime2 = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Mirrors the start check: an end before the start is rejected, and an
                        // equal date is accepted.
                        if (date.getTime() < DateUtil.strToDate(startDate, "yyyy-MM-dd").getTime()) {
                            showMess("结束时间必须大于开始时间");
                        } else {
                            endDate = DateUtil.formatDateTime(date, "yyyy-MM-dd");
                            binding.tvEndDate.setText(DateUtil.formatDateTime(date, "MM-dd"));
                            doGetFitnessRecord(startDate, endDate);
                        }
                    }
                })
                        .setRangDate(maxDateCalendar2, Calendar.getInstance())
                        .setType(new boolean[]{false, true, true, false, false, false})
                        .build();
                // Opens the picker on today when no end label is shown, otherwise on the stored
                // end date.
                if (binding.tvEndDate.getText().toString().isEmpty()) {
                    pvTime2.setDate(Calendar.getInstance());
                } else {
                    Calendar nowCalendar = Calendar.getInstance();
                    nowCalendar.setTimeInMillis(DateUtil.strToDate(endDate, "yyyy-MM-dd").getTime());
                    pvTime2.setDate(nowCalendar);
                }
                pvTime2.show();
                break;
        }
    }

    /**
     * 获取体能详情
     */
    private void doGetFitnessData() {
        // Latest-score request. An errcode other than success shows the server's errmsg, a null
        // payload shows a no-data toast, and otherwise the score panel is filled.
        RxRetrofitMannager.createApi(HeartWorkApi.class).getFitnessData()
                .compose(this.<BaseEntity<FitnessDataEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<FitnessDataEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onResult(BaseEntity<FitnessDataEntity> data) {
                        if (data.getErrcode() != AppConfig.REQUEST_SUCCESS) {
                            doGetFitnessDataFailure(data.getErrmsg());
                        } else if (data.getData() == null) {
                            doGetFitnessDataFailure("未获取到数据");
                        } else {
                            doGetFitnessDataSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // RxJava ends a stream with either onComplete or onError, so both
                        // callbacks hide the progress indicator.
                        hideProgress();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgress();
                        doGetFitnessDataFailure(ex.getMessage());
                    }
                });
    }

    /**
     * 获取体能详情成功
     */
    private void doGetFitnessDataSuccess(FitnessDataEntity data) {
        // The score is shown as its decimal string, and the remark goes to the comment line.
        binding.tvFitnessScore.setText(String.valueOf(data.getScore()));
        binding.tvScoreComment.setText(data.getRemark());
        // The server time is parsed as yyyy-MM-dd HH:mm:ss and shown as MM-dd. When the time is
        // empty, the previous label is left unchanged.
        if (!Strings.isEmpty(data.getCreate_time())) {
            binding.tvDataTime.setText(DateUtil.formatDateTime(DateUtil.strToDate(data.getCreate_time(), "yyyy-MM-dd HH:mm:ss"), "MM-dd"));
        }
    }

    /**
     * 获取体能详情失败
     */
    private void doGetFitnessDataFailure(String msg) {
        ToastUtil.showShort(getContext(), msg);
    }

    /**
     * 获取体能波动
     */
    private void doGetFitnessRecord(String startDate, String endDate) {
        // Record request for the given range. The parameters shadow the fields, so the picker
        // callbacks and initData pass the range explicitly.
        RxRetrofitMannager.createApi(HeartWorkApi.class).getFitnessRecord(startDate, endDate)
                .compose(this.<BaseEntity<PageEntity<FitnessListEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<FitnessListEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onResult(BaseEntity<PageEntity<FitnessListEntity>> data) {
                        if (data.getErrcode() != AppConfig.REQUEST_SUCCESS) {
                            doGetFitnessRecordFailure(data.getErrmsg());
                        } else if (data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
                            // Clearing before the toast removes the previous range's points, so
                            // the chart does not show old data for the new range.
                            dynamicLineChartManager.clear();
                            dynamicLineChartManager.notifyDataChanged();
                            doGetFitnessRecordFailure("未获取到数据");
                        } else {
                            doGetFitnessRecordSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgress();
                        doGetFitnessRecordFailure(ex.getMessage());
                    }
                });
    }

    /**
     * 获取体能波动成功
     */
    private void doGetFitnessRecordSuccess(PageEntity<FitnessListEntity> data) {
        showProgress("");
        //清空数据
        dynamicLineChartManager.clear();
        // Points are added in list order, each with its score as the value and its create_time as
        // the label, so the server's ordering becomes the x order.
        for (FitnessListEntity fitnessListEntity : data.getList()) {
            dynamicLineChartManager.addEntry(fitnessListEntity.getScore(), fitnessListEntity.getCreate_time());
        }
        dynamicLineChartManager.notifyDataChanged();
        // The cyan fade drawable matches the Color.CYAN line colour set in initData.
        dynamicLineChartManager.setChartFillDrawable(getResources().getDrawable(R.drawable.fade_cyan));
    }

    /**
     * 获取体能波动失败
     */
    private void doGetFitnessRecordFailure(String msg) {
        ToastUtil.showShort(getContext(), msg);
    }
}
