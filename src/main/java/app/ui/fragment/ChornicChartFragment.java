/*
 * Shows blood pressure or blood sugar readings as lines on a combined chart over a date range the
 * user picks, with medication records as bars in the sugar case. The code passed to newInstance
 * chooses between pressure and sugar. initData and the two date pickers fill the date text views
 * and call requestData, which clears the shared combinedData and asks the presenter for data;
 * results arrive through the show* methods. The sugar method stores its line data before
 * requesting medication, so showDataMedication can tell from combinedData whether lines are
 * already present. Each X value is whole minutes since the start of searchDate.
 */
package app.ui.fragment;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.model.data.DrugTaskEntity;
import app.model.data.chart.PressureEntity;
import app.model.data.chart.SugarEntity;
import app.model.presenter.ThreeHighPresenter;
import app.model.presenter.contract.ThreeHighContract;
import app.ui.widget.XYMarkerView;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentChronicChartBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import obnovel.base.PageEntity;
import obnovel.ui.activity.MVPBaseFragment;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.normal.DateUtil;
import obnovel.utils.normal.Strings;

public class ChornicChartFragment extends MVPBaseFragment<FragmentChronicChartBinding, ThreeHighPresenter> implements ThreeHighContract.View, View.OnClickListener {
    private CombinedChart mChart;

    /**
     * Number of equal slices the visible X range is cut into to size each medication bar.
     */
    private final int itemcount = 12;
    /**
     * Read from the "code" argument; BLOOD_PRESSURE selects the pressure request, and any other
     * value falls through to the sugar request.
     */
    private int type;
    public static final int BLOOD_PRESSURE = 10001;
    public static final int BLOOD_SUGAR = 10002;

    /**
     * Fixed origin for every X value: getMinute subtracts its midnight, and the axis formatter
     * adds it back.
     */
    public String searchDate = "2018-01-01";
    /**
     * Shared across the sugar and medication callbacks so line and bar data can be drawn together;
     * requestData empties it before each new request.
     */
    private CombinedData combinedData = new CombinedData();

    /**
     * The code is stored under "code", the same key onCreate reads back into type.
     */
    public static ChornicChartFragment newInstance(int code) {
        ChornicChartFragment fragment = new ChornicChartFragment();
        Bundle args = BundleUtil.putIntValue("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("code");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_chronic_chart;
    }

    @Override
    protected void initPresenter() {
        presenter = new ThreeHighPresenter(this);
    }

    @Override
    protected void initUI() {
        binding.setOnclick(this);
        mChart = binding.chart1;
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setNoDataText("暂无数据");

        // Bars are drawn first, so the lines sit on top of the medication bars.
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});

        Legend l = mChart.getLegend();
        l.setEnabled(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        XYMarkerView mv = new XYMarkerView(getContext());
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
        // With scaling off, the only horizontal zoom is the fixed stretch applied in
        // showLineChart.
        mChart.setScaleEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Pins the lower bound at zero so the 80-high medication bars and the readings share a
        // baseline.
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 stops labels from falling between minutes.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // X 轴的值为距 searchDate 的分钟数
                return DateUtil.getHourAndMin(DateUtil.strToDate(searchDate, "yyyy-MM-dd").getTime() + (long) (value * 60 * 1000));
            }
        });
    }

    @Override
    protected void initData() {
        Calendar startDate = Calendar.getInstance();
        // 31 * 24 * 60 * 60 * 1000l is 2,678,400,000 ms; the trailing long literal promotes the
        // product to long, so the default start is 31 days before now.
        startDate.setTimeInMillis(startDate.getTimeInMillis() - 31 * 24 * 60 * 60 * 1000l);
        binding.tvStartDate.setText(DateUtil.formatDateTime(startDate.getTime(), "yyyy-MM-dd"));
        binding.tvEndDate.setText(DateUtil.formatDateTime(Calendar.getInstance().getTime(), "yyyy-MM-dd"));
        requestData();
    }

    /**
     * The date text views double as the request state: whatever they show is what requestData
     * sends.
     */
    private String getStartDate() {
        return binding.tvStartDate.getText().toString();
    }

    private String getEndDate() {
        return binding.tvEndDate.getText().toString();
    }

    private void requestData() {
        // Clearing first means a new range never mixes old line or bar data into the next draw.
        combinedData.clearValues();
        if (type == BLOOD_PRESSURE) {
            presenter.getPressureData(getStartDate(), getEndDate());
        } else {
            presenter.getSugarData(getStartDate(), getEndDate());
        }
    }

    @Override
    protected void fillData() {
    }

    @Override
    public void showDataPressure(PageEntity<PressureEntity> pageEntity) {
        // With no readings the chart is cleared and shows its no-data text.
        if (pageEntity == null || pageEntity.getList() == null || pageEntity.getList().isEmpty()) {
            mChart.animateX(800);
            mChart.setData(null);
            mChart.invalidate();
            return;
        }

        ArrayList<Entry> yValues = new ArrayList<>();
        ArrayList<Entry> yValues1 = new ArrayList<>();

        // Reverses the list in place, then uses its first element for the axis minimum and its
        // last for the maximum.
        Collections.reverse(pageEntity.getList());
        if (pageEntity.getList().size() == 0) return;

        mChart.getXAxis().setAxisMinimum(getMinute(pageEntity.getList().get(0).getCreate_time()));
        // Adds 15 minutes of padding after the last reading so its point is not drawn on the axis
        // edge.
        mChart.getXAxis().setAxisMaximum(getMinute(pageEntity.getList().get(pageEntity.getList().size() - 1).getCreate_time()) + 1 * 15);

        for (PressureEntity entity : pageEntity.getList()) {
            // Each reading gives two points at the same X: val_l goes to the first line and val_h
            // to the second, and the raw create_time is kept as the entry data.
            yValues.add(new Entry(getMinute(entity.getCreate_time()), entity.getVal_l(), entity.getCreate_time()));
            yValues1.add(new Entry(getMinute(entity.getCreate_time()), entity.getVal_h(), entity.getCreate_time()));
        }
        showLineChart(yValues, yValues1);
    }

    /**
     * Returns 0 for an empty time, which places such a record at the searchDate origin.
     */
    private float getMinute(String time) {
        if (!TextUtils.isEmpty(time)) {
            // Integer millisecond difference divided by 60,000 truncates to whole minutes; for
            // example, a reading one day and 8 h 30 min after searchDate midnight gives 1440 + 510
            // = 1950.
            return (DateUtil.strToLong(time) - DateUtil.strToDate(searchDate, "yyyy-MM-dd").getTime()) / (60 * 1000);
        }
        return 0;
    }

    @Override
    public void showDataSugar(PageEntity<SugarEntity> pageEntity) {
        if (pageEntity == null || pageEntity.getList() == null || pageEntity.getList().isEmpty()) {
            // Without sugar readings the medication bars stand alone on the chart.
            combinedData.setData((LineData) null);
            presenter.getMedicationData(getStartDate(), getEndDate());
            return;
        }

        ArrayList<Entry> yValues = new ArrayList<>();

        Collections.reverse(pageEntity.getList());
        if (pageEntity.getList().size() == 0) return;

        mChart.getXAxis().setAxisMinimum(getMinute(pageEntity.getList().get(0).getCreate_time()));
        mChart.getXAxis().setAxisMaximum(getMinute(pageEntity.getList().get(pageEntity.getList().size() - 1).getCreate_time()) + 1 * 15);

        for (SugarEntity entity : pageEntity.getList()) {
            yValues.add(new Entry(getMinute(entity.getCreate_time()), (float) Strings.toDouble(entity.getVal()), entity.getCreate_time()));
        }
        showLineChart(yValues);
        // Medication is requested only after the line data is stored, so showDataMedication sees
        // the lines.
        presenter.getMedicationData(getStartDate(), getEndDate());
    }

    /**
     * Builds one line set per list (two for pressure, one for sugar) on the left axis and tracks
     * the longest list to decide whether to zoom.
     */
    private void showLineChart(ArrayList<Entry>... yValues) {
        LineData d = new LineData();
        int size = 0;
        for (ArrayList<Entry> yValue : yValues) {
            LineDataSet set = new LineDataSet(yValue, "Line DataSet");
            setLineDataParam(set);
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            d.addDataSet(set);
            if (yValue.size() > size) {
                size = yValue.size();
            }
        }
        combinedData.setData(d);

        // With more than nine points the viewport is stretched 1.5 times horizontally; for
        // example, 12 readings trigger it and 9 do not.
        if (size > 9) {
            Matrix m = new Matrix();
            m.postScale(1.5f, 1f);
            mChart.getViewPortHandler().refresh(m, mChart, false);
        }
        mChart.animateX(800);
        mChart.setData(combinedData);
        mChart.invalidate();
    }

    private void setLineDataParam(LineDataSet set) {
        set.setColor(Color.parseColor("#e66039"));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.parseColor("#e66039"));
        set.setCircleRadius(5f);
        set.setFillColor(Color.parseColor("#ffffff"));
        // Cubic Bezier smooths the line between readings; the points themselves stay at their real
        // values.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.parseColor("#e66039"));
    }

    @Override
    public void showDataMedication(final PageEntity<DrugTaskEntity> pageEntity) {
        if (pageEntity == null || pageEntity.getList() == null || pageEntity.getList().isEmpty()) {
            // No lines and no medication leaves nothing to draw, so the chart is emptied.
            if (combinedData.getLineData() == null) {
                mChart.setData(null);
            } else {
                // Drops only the bar part and keeps the sugar lines on screen.
                combinedData.setData((BarData) null);
                mChart.setData(combinedData);
            }
            mChart.invalidate();
            return;
        }

        final ArrayList<BarEntry> entries = new ArrayList<>();
        // Reversing in place also changes the list the value formatter reads later, so its indexes
        // line up with entries.
        Collections.reverse(pageEntity.getList());
        // The axis range is only set here when no sugar lines set it first; otherwise bars share
        // the range from the readings. Bar width is then that range divided by itemcount: an axis
        // from 0 to 1200 minutes gives bars 100 minutes wide.
        if (combinedData.getLineData() == null) {
            mChart.getXAxis().setAxisMinimum(getMinute(pageEntity.getList().get(0).getCreate_time()));
            mChart.getXAxis().setAxisMaximum(getMinute(pageEntity.getList().get(pageEntity.getList().size() - 1).getCreate_time()) + 1 * 15);
        }
        // X 轴总宽度按 itemcount 等分
        float barWidth = (mChart.getXAxis().getAxisMaximum() - mChart.getXAxis().getAxisMinimum()) / itemcount;
        for (DrugTaskEntity entity : pageEntity.getList()) {
            // Each bar has the same height, 80, so bars mark when medication happened rather than
            // an amount.
            entries.add(new BarEntry(getMinute(entity.getCreate_time()), 80, entity.getCreate_time()));
        }

        BarDataSet set1 = new BarDataSet(entries, "用药提醒");
        set1.setColor(Color.parseColor("#cfeddd"));
        set1.setValueTextColor(Color.parseColor("#60c48e"));
        set1.setValueTextSize(10f);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Looks up the entry's position in entries and labels the bar with the drug name
                // at that position in the list, using dataSetIndex when the entry is not found.
                int index = entries.indexOf(entry);
                return pageEntity.getList().get(index >= 0 ? index : dataSetIndex).getName();
            }
        });

        BarData d = new BarData();
        d.addDataSet(set1);
        d.setBarWidth(barWidth);

        combinedData.setData(d);

        mChart.animateX(800);
        mChart.setData(combinedData);
        mChart.invalidate();
    }

    @Override
    public void onClick(View v) {
        TimePickerView pvTime;
        switch (v.getId()) {
            // The start picker accepts only dates on or before the current end date; a valid pick
            // updates the start field and reloads.
            case R.id.bt_start_date:
                Calendar startDate = Calendar.getInstance();
                // The lower bound is 600 times 31 days back, 1,607,040,000,000 ms, so the picker
                // range reaches far into the past.
                startDate.setTimeInMillis(startDate.getTimeInMillis() - 31 * 24 * 60 * 60 * 1000l * 600);
                pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if (date.getTime() > DateUtil.strToDate(binding.tvEndDate.getText().toString(), "yyyy-MM-dd").getTime()) {
                            showMess("开始时间必须小于结束时间");
                            return;
                        }
                        binding.tvStartDate.setText(DateUtil.formatDateTime(date, "yyyy-MM-dd"));

                        requestData();
                    }
                }).setRangDate(startDate, Calendar.getInstance())
                        .setType(new boolean[]{true, true, true, false, false, false}).build();

                // Opens on the current start field's date, or on 31 days ago when the field is
                // empty.
                if (binding.tvStartDate.getText().toString().isEmpty()) {
                    Calendar defaultDate = Calendar.getInstance();
                    defaultDate.setTimeInMillis(defaultDate.getTimeInMillis() - 31 * 24 * 60 * 60 * 1000l);
                    pvTime.setDate(defaultDate);
                } else {
                    Calendar selectDate = Calendar.getInstance();
                    selectDate.setTimeInMillis(DateUtil.strToDate(binding.tvStartDate.getText().toString(), "yyyy-MM-dd").getTime());
                    pvTime.setDate(selectDate);
                }
                pvTime.show();
                break;
            case R.id.bt_end_date:
                Calendar endStartDate = Calendar.getInstance();
                // Same wide lower bound as the start picker; the upper bound is now.
                endStartDate.setTimeInMillis(endStartDate.getTimeInMillis() - 31 * 24 * 60 * 60 * 1000l * 600);
                pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A pick before the start date is refused with a message and the end field
                        // stays unchanged.
                        if (date.getTime() < DateUtil.strToDate(binding.tvStartDate.getText().toString(), "yyyy-MM-dd").getTime()) {
                            showMess("结束时间必须大于开始时间");
                            return;
                        }
                        binding.tvEndDate.setText(DateUtil.formatDateTime(date, "yyyy-MM-dd"));
                        requestData();
                    }
                }).setRangDate(endStartDate, Calendar.getInstance())
                        .setType(new boolean[]{true, true, true, false, false, false}).build();
                // Opens on today when the end field is empty, otherwise on the date it shows.
                if (binding.tvEndDate.getText().toString().isEmpty()) {
                    pvTime.setDate(Calendar.getInstance());
                } else {
                    Calendar selectDate = Calendar.getInstance();
                    selectDate.setTimeInMillis(DateUtil.strToDate(binding.tvEndDate.getText().toString(), "yyyy-MM-dd").getTime());
                    pvTime.setDate(selectDate);
                }
                pvTime.show();
                break;
        }
    }
}
