/*
 * Fetches one day's heart-rate readings from HeartWorkApi.chartInfo and draws them as a single
 * line through ChartPainter. viewReady is set in initUI and cleared in onDestroyView, and it
 * decides whether update() loads at once or only stores the day for initData to load. The request
 * is bound to DESTROY_VIEW, so a reply that arrives after the view is gone is dropped. Readings
 * without a parsable rate are skipped, and the kept ones are numbered in order.
 */
package app.ui.fragment.heartwork;

import android.os.Bundle;

import app.model.api.HeartWorkApi;
import app.model.data.ChartInfoEntity;
import app.model.data.HealthyDataEntity;
import app.util.widget.ChartPainter;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentChartBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;
import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.normal.MyTimeUtil;

/**
 * The watch's heart-rate chart of one day (sleep-api/infor): each reading of the day is a point,
 * labelled with its time. Type 1 sits on the health dashboard, type 2 on the monthly
 * statistics. update(day) may come before the view exists; the day is kept and loaded once the
 * view is there.
 */
public class ChartFragment extends BaseFragment<FragmentChartBinding> {
    private static final int RATE_STEP = 20;

    /**
     * Day last asked for, kept so that a view created later still loads it; null stands for today.
     */
    private String day;
    private boolean viewReady;

    public static ChartFragment getInstance(int type) {
        ChartFragment fragment = new ChartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_chart;
    }

    @Override
    protected void initUI() {
        viewReady = true;
    }

    @Override
    protected void initData() {
        loadChart();
    }

    @Override
    protected void fillData() {

    }

    @Override
    public void onDestroyView() {
        // Cleared before super so a later update() only stores its day.
        viewReady = false;
        super.onDestroyView();
    }

    /**
     * Shows the chart of day (yyyy-MM-dd); null means today.
     */
    public void update(String day) {
        this.day = day;
        if (viewReady) {
            loadChart();
        }
    }

    private void loadChart() {
        RxRetrofitMannager.createApi(HeartWorkApi.class)
                .chartInfo(day == null ? MyTimeUtil.getCurrentTimeWithDay() : day)
                .compose(this.<BaseEntity<ChartInfoEntity>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<ChartInfoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(BaseEntity<ChartInfoEntity> data) {
                        // A successful reply with no data draws an empty chart instead of keeping
                        // the old one.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            draw(data.getData() == null ? null : data.getData().getList());
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }
                });
    }

    private void draw(List<HealthyDataEntity> readings) {
        List<String> times = new ArrayList<>();
        List<PointValue> points = new ArrayList<>();
        // These seeds only mean something once at least one point is added, which is why the
        // labels below are built only when there are points.
        float min = Float.MAX_VALUE;
        float max = 0;
        if (readings != null) {
            for (HealthyDataEntity reading : readings) {
                // A reading without a heart rate is no point.
                if (reading.getHeart_rate() == null) continue;
                float rate;
                try {
                    rate = Float.parseFloat(reading.getHeart_rate());
                } catch (NumberFormatException e) {
                    continue;
                }
                // The x value is the count of points kept so far, so skipped readings leave no
                // gap, and times stays index-aligned with points.
                points.add(new PointValue(points.size(), rate));
                times.add(timeOf(reading));
                min = Math.min(min, rate);
                max = Math.max(max, rate);
            }
        }
        // The y labels run in steps of 20 over the readings' range.
        List<AxisValue> rates = new ArrayList<>();
        if (!points.isEmpty()) {
            // The start is rounded down to a multiple of 20 and the labels run past the top. For
            // min 63 and max 118 it starts at 60, the limit is 138, and the labels are 60, 80, 100
            // and 120.
            for (int v = (int) (min / RATE_STEP) * RATE_STEP; v <= max + RATE_STEP; v += RATE_STEP) {
                rates.add(new AxisValue(v).setLabel(String.valueOf(v)));
            }
        }
        // The x labels come from times and the y labels from rates; the line is drawn in orange
        // with its points marked.
        ChartPainter painter = ChartPainter.instance()
                .createX(ChartPainter.buildValue(times)).paintX()
                .createY(rates).paintY()
                .createLine(points).color("#fb854b").hasPoints().paintLine()
                .paint();
        painter.initView(binding.chart, painter.getChartData());
    }

    /**
     * HH:mm of the reading's device time (yyyy-MM-dd HH:mm:ss), else of its creation time.
     */
    private static String timeOf(HealthyDataEntity reading) {
        // Device time is used when present, otherwise creation time.
        String time = reading.getDevice_time() != null ? reading.getDevice_time() : reading.getCreate_time();
        if (time == null) return "";
        // In the yyyy-MM-dd HH:mm:ss form, characters 11 to 15 are HH:mm. A shorter string is
        // shown whole, and when both times are null the label is empty.
        return time.length() >= 16 ? time.substring(11, 16) : time;
    }
}
