/*
 * Draws a Sunday-first month grid of 6 rows by 7 columns (42 cells) under a row of weekday labels,
 * with days of the neighbouring months in a muted colour. Cells whose day appears in either of two
 * date lists get filled circles, and today's cell gets a small dot. Taps become a single date or a
 * start/end range, which is passed to a listener. The displayed month lives in curDate, while one
 * Calendar instance serves as scratch space for drawing, matching, navigation and touch, so each
 * user first resets it from curDate. onLayout builds the geometry and paints in Surface; onDraw
 * then runs calculateDate to fill date[] before drawing any cell.
 */
package obnovel.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import obnovel.utils.normal.MyTimeUtil;

public class CalendarView extends View implements View.OnTouchListener {

    private static final String TAG = "ym";

    /**
     * Colour string for circles on days from selectDates; Color.parseColor reads it on every draw,
     * so a change shows at the next redraw.
     */
    public String getSelectDayColor1() {
        return selectDayColor1;
    }

    public void setSelectDayColor1(String selectDayColor1) {
        this.selectDayColor1 = selectDayColor1;
    }

    /**
     * Shared scratch calendar; calculateDate, findSelectedIndex, the navigation methods and touch
     * handling all move it, so its value between calls means nothing.
     */
    private Calendar calendar;
    private Surface surface;

    /**
     * 1-based month of curDate, kept in step by setYearAndMonth and
     * clickLeftMonth/clickRightMonth; findIndexOfToDay reads it with currentYear to decide which
     * month a cell belongs to.
     */
    private int currentMonth;
    private int currentDay;


    /**
     * Returns selectDayColor2, the colour for circles on days from greenDates.
     */
    public String getSelectDayColor() {
        return selectDayColor2;
    }

    public void setSelectDayColor(String selectDayColor) {

        this.selectDayColor2 = selectDayColor;
    }


    public int getCurrentMonth() {
        return currentMonth;
    }

    /**
     * Changes only the field, not curDate, and does not redraw; findIndexOfToDay is the reader
     * that sees the new value.
     */
    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }






    public List<Date> getSelectDates() {
        return selectDates;
    }

    /**
     * A null argument keeps the current list for that role. The lists are stored by reference, so
     * later changes by the caller show after the next invalidate.
     */
    public void setSelectDates(List<Date> selectDates, List<Date> greenDates) {
        if (greenDates != null)
            this.greenDates = greenDates;
        if (selectDates != null)
            this.selectDates = selectDates;
        invalidate();
    }

    /**
     * Year of curDate; clickLeftYear and clickRightYear update only this field because the month
     * does not change.
     */
    private int currentYear;
    /**
     * today* fields are parsed once in init and not updated afterwards, so today's marker stays on
     * the day the view was built.
     */
    private int todayMonth;
    private int todayYear;
    private int todayDay;

    private Date today;

    /**
     * Cell indices matched in the last draw: selectDates matches first, then greenDates matches.
     * onDraw gives the numbers in these cells white text.
     */
    private List<Integer> sections ;
    private int [] section ;

    public CalendarView(Context context) {
        super(context);
        this.init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }


    /**
     * Expects MyTimeUtil.getTodayDate() to give year, month and day at positions 0, 1 and 2 after
     * splitting on "-"; Integer.valueOf throws NumberFormatException otherwise. curDate and today
     * start as the same Date, and so do the selection bounds.
     */
    private void init() {
        String[] fu = MyTimeUtil.getTodayDate().split("-");
        currentMonth = Integer.valueOf(fu[1]);
        currentYear = Integer.valueOf(fu[0]);
        todayMonth = Integer.valueOf(fu[1]);
        todayYear = Integer.valueOf(fu[0]);
        todayDay = Integer.valueOf(fu[2]);

        sections=new ArrayList<>();
        curDate = today = new Date();
        this.selectedStartDate = this.selectedEndDate = new Date();
        this.calendar = Calendar.getInstance();
        this.calendar.setTime(this.curDate);
        this.surface = new Surface();
        this.surface.density = this.getResources().getDisplayMetrics().density;
        this.setBackgroundColor(this.surface.bgColor);
        this.setOnTouchListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 根据屏幕的宽高设定日历的宽高,左右各留40的padding.
        int w = 40;
        // Ignores the parent's measure specs: width is screen width minus 40 px per side, height
        // is 2/5 of screen height. Example: 1080 x 2340 screen gives 1000 x 936.
        this.surface.width = this.getResources().getDisplayMetrics().widthPixels - w*2;

        this.surface.height = this.getResources().getDisplayMetrics().heightPixels * 2/5 ;
        int widthSpec = MeasureSpec.makeMeasureSpec(this.surface.width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(this.surface.height, MeasureSpec.EXACTLY);
        this.setMeasuredDimension(widthSpec, heightSpec);
        // View.onMeasure with EXACTLY specs records exactly width x height, so this call sets the
        // final measured size.
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Surface.init recomputes cell sizes and creates the paints, and onDraw depends on both,
        // so a layout must happen before the first draw.
        if (changed) {
            this.surface.init();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.d(TAG, "onDraw");
        // monthHeight is 0, so weekday labels sit at 3/4 of the header height.
        float tmpyB = this.surface.monthHeight + this.surface.weekHeight * 3 / 4;
        // 绘制外框
        canvas.drawPath(this.surface.boxPath, this.surface.borderPaint);

        // 绘制星期背景
        this.surface.cellBgPaint.setColor(this.surface.weekBackColor);


        // The float drawRoundRect overload needs API 21. The square rect from y=20 covers the
        // header's lower rounded corners, and the body rect stops 20 px short so that only the
        // body's bottom corners stay round. Older devices get plain rectangles.
        if (Build.VERSION.SDK_INT>=21) {
            canvas.drawRoundRect(0, 0, this.surface.width, this.surface.weekHeight, 15, 15,
                    this.surface.cellBgPaint);
            canvas.drawRect(0, 20, this.surface.width, this.surface.weekHeight, this.surface.cellBgPaint);
            this.surface.cellBgPaint.setColor((Color.parseColor("#f9f5f4")));
            canvas.drawRect(0, this.surface.weekHeight, this.surface.width, this.surface.height-20, this.surface.cellBgPaint);
            canvas.drawRoundRect(0, this.surface.weekHeight, this.surface.width, this.surface.height, 15, 15,
                    this.surface.cellBgPaint);

        }else {
            canvas.drawRect(0, 0, this.surface.width, this.surface.weekHeight, this.surface.cellBgPaint);
            this.surface.cellBgPaint.setColor((Color.parseColor("#f9f5f4")));
            canvas.drawRect(0, this.surface.weekHeight, this.surface.width, this.surface.height, this.surface.cellBgPaint);
        }

        // 绘制星期
        for (int i = 0; i < this.surface.weekText.length; i++) {
            String str = this.surface.weekText[i];
            // Centres each label in its column by adding half of the leftover width.
            float rightTextX = this.surface.cellWidth * i +
                    (this.surface.cellWidth - this.surface.weekPaint.measureText(str)) / 2;
            canvas.drawText(str, rightTextX, tmpyB, this.surface.weekPaint);
        }


        // 计算日历的日期信息
        this.calculateDate();
        this.drawDownOrSelectedBg(canvas);

        // 绘制日期内容
        int todayIndex = -1;//今天要标记如位置

        this.calendar.setTime(this.curDate);
        // Year joined with the 0-based month, compared only to decide whether the shown month is
        // today's month.
        String curYearAndMonth = ""+this.calendar.get(Calendar.YEAR)+
                this.calendar.get(Calendar.MONTH);
        this.calendar.setTime(this.today);
        String todayYearAndMonth = ""+this.calendar.get(Calendar.YEAR)+
                this.calendar.get(Calendar.MONTH);
        if (curYearAndMonth.equals(todayYearAndMonth)) {
            int todayIndex2 = this.calendar.get(Calendar.DAY_OF_MONTH);
            // Example: a month starting on Wednesday has curStartIndex 3, so today the 10th is
            // cell 3 + 10 - 1 = 12.
            todayIndex=this.curStartIndex + todayIndex2-1;
        }

        // Later rules override earlier ones: neighbouring-month grey, then today's colour, then
        // white for any cell with a circle behind it.
        for (int i = 0; i < 42; i++) {
            int textColor = this.surface.textColor;
            if (this.isLastMonth(i)) {
                textColor = this.surface.borderColor;
            } else if (this.isNextMonth(i)) {
                textColor = this.surface.borderColor;
            }
            if (todayIndex != -1 && i == todayIndex) {

                textColor = this.surface.todayNumberColor;
            }

            if (sections.contains(i)){
                textColor = Color.parseColor("#ffffff");
            }

            this.drawCellText(canvas, i, "" + this.date[i], textColor);
        }

        super.onDraw(canvas);
    }

    // 起始天在42天+ #的位置
    private int curStartIndex;
    // 结束天在42天 + #的位置
    private int curEndIndex;
    // 42天的日期
    private int[] date = new int[42];
    /**
     * Range mode: true once a second tap has closed a range, so the next tap starts a new one.
     */
    private boolean completed = false;
    private boolean isSelectMore = false;
    /**
     * True until the first accepted tap, so the first tap in range mode opens a range even though
     * completed is false.
     */
    private boolean isFirstIn=true;

    /**
     * DAY_OF_WEEK runs 1 (Sunday) to 7, and Sunday is mapped to 8, so curStartIndex is 1..7. At
     * least one leading cell always holds the previous month. A month starting on Sunday begins in
     * row two.
     */
    private void calculateDate() {
        // 计算该月日期
        this.calendar.setTime(this.curDate);

        this.calendar.set(Calendar.DAY_OF_MONTH, 1);
        int week = this.calendar.get(Calendar.DAY_OF_WEEK);
        if (week == 1) {
            // 周日为星期的第1天
            week = 8;
        }
        this.curStartIndex = week - 1;
        this.date[this.curStartIndex] = 1;

        // 计算上个月的日期
        if (this.curStartIndex > 0) {
            // With a lenient calendar, day 0 is the last day of the previous month. The leading
            // cells are filled backwards from it, e.g. ..., 29, 30.
            this.calendar.set(Calendar.DAY_OF_MONTH, 0);
            int lastMonthStartDay = this.calendar.get(Calendar.DAY_OF_MONTH);
            for (int i = this.curStartIndex - 1; i >= 0; i--) {
                this.date[i] = lastMonthStartDay--;
            }
            // Moves the calendar to the previous-month day in cell 0 so that showFirstDate is the
            // first visible date.
            this.calendar.set(Calendar.DAY_OF_MONTH, this.date[0]);
        }

        // 起始日期
        this.showFirstDate = this.calendar.getTime();

        // 计算本月及下个月的日期
        this.calendar.setTime(this.curDate);
        this.calendar.add(Calendar.MONTH, 1);
        // One month ahead, then day 0, gives the last day of the shown month. Day clamping on add
        // does not matter: 31 January becomes 28 February, whose day 0 is 31 January.
        this.calendar.set(Calendar.DAY_OF_MONTH, 0);
        int thisMonthDay = this.calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 1; i < thisMonthDay; i++) {
            this.date[this.curStartIndex + i] = i + 1;
        }
        // First cell after the month. Example: 31 days from index 3 gives curEndIndex 34, and
        // cells 34..41 hold 1..8. The largest value is 7 + 31 = 38, so trailing cells always
        // exist.
        this.curEndIndex = this.curStartIndex + thisMonthDay;
        for (int i = this.curStartIndex + thisMonthDay; i < 42; i++) {
            this.date[i] = i - (this.curStartIndex + thisMonthDay) + 1;
        }

        if (this.curEndIndex < 42) {
            // Steps from the month's last day to day 1 of the next month, so the next line lands
            // on the date in cell 41.
            this.calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // 结束日期
        this.calendar.set(Calendar.DAY_OF_MONTH, this.date[42 - 1]);
        this.showLastDate = this.calendar.getTime();
        this.calendar.setTime(this.curDate);
    }

    /**
     * Column x and row y are 1-based. The text is centred horizontally with its baseline 3/4 down
     * the cell. Example: index 12 is column 6, row 2.
     */
    private void drawCellText(Canvas canvas, int i, String text, int textColor) {
        int x = this.getXByIndex(i);
        int y = this.getYByIndex(i);


        this.surface.datePaint.setColor(textColor);
        float tmpyB = this.surface.monthHeight + this.surface.weekHeight +
                (y - 1) * this.surface.cellHeight + this.surface.cellHeight * 3 / 4;
        float tmpxB = this.surface.cellWidth * (x - 1) +
                (this.surface.cellWidth - this.surface.datePaint.measureText(text)) / 2;
        canvas.drawText(text, tmpxB, tmpyB, this.surface.datePaint);

    }

    /**
     * code 99 draws a circle centred in the cell below a 15 px top margin, with radius (cellHeight
     * - 15)/2 - 6 (e.g. 36.5 for cellHeight 100). code 100 draws a 9 px dot placed r plus the
     * margin lower. Any other code draws nothing.
     */
    private void drawCellBg(Canvas canvas, int i, int color,int code){
        float margin = 15;
        float paddings = 6;

        float r = (surface.cellHeight - margin) / 2 - paddings;
        int r2 = 9;
        int x = this.getXByIndex(i);
        int y = this.getYByIndex(i);

        this.surface.cellBgPaint.setColor(color);
        float lt = this.surface.cellWidth * (x - 1) + this.surface.borderWidth;//左
        float tp = this.surface.monthHeight + this.surface.weekHeight +
                (y - 1) * this.surface.cellHeight + this.surface.borderWidth + margin;//上
        float rt = lt + this.surface.cellWidth;//右
        float srcX = (rt - lt) / 2 + lt;
        if (code==99)//选中日期的圆
        canvas.drawCircle(srcX, (((surface.cellHeight - margin))) / 2 + tp+3, r, this.surface.cellBgPaint);
        else if (code==100)//橙
            canvas.drawCircle(srcX, r+(((surface.cellHeight - margin))) / 2 + tp+margin+3, r2, this.surface.cellBgPaint);

    }

    private void drawDownOrSelectedBg(Canvas canvas) {

        //画选中的日期

        sections.clear();
        // The first redLenth entries come from selectDates and get selectDayColor1; the rest are
        // greenDates and get selectDayColor2. A day in both lists is circled twice, with the green
        // one on top.
        findSelectedIndex(0, date.length, calendar, sections);
        for (int i = 0; i < sections.size(); i++) {
            drawCellBg(canvas,sections.get(i), i >= redLenth? Color.parseColor(selectDayColor2): Color.parseColor(selectDayColor1),99);
        }
        //画今天
        int index = findIndexOfToDay();

        // Drawn after the circles so the dot stays on top of them.
        if (index != -1){

            drawCellBg(canvas, index,Color.parseColor("#fb854b"),100);
        }
    }

    //返回今天的日期在日历表格中的位置
    private int findIndexOfToDay() {
        //直接找据说日期相同的位置，因为不同月份的日期相同
        //需要先判断月份
        for (int j = 0; j < date.length; j++) {

            // A day number can appear twice in the grid (e.g. 1 in the main and trailing parts).
            // Each hit is mapped to its month through curStartIndex/curEndIndex and
            // currentMonth/currentYear, wrapping December and January into the next or previous
            // year. Only a hit in today's month and year is returned. Example: March shown, today
            // 2 April, the trailing cell 2 maps to April.
            if (date[j] == todayDay) {
                //今天的日期

                Log.e(TAG, "currentMonth: "+currentMonth+"  "+curStartIndex+"  "+curEndIndex
                        +"   date[i] "+date[j]+"  i  "+j+"   "+todayDay);
                int month, year;
                if (j >= curEndIndex) {
                    //日历日期在当前月之后，取日历下一月日期判断
                    if (currentMonth + 1 > 12) {
                        month = 1;
                    } else {
                        month = currentMonth + 1;
                    }
                    if (month == 1)
                        year = currentYear + 1;
                    else year = currentYear;
                } else if (j < curStartIndex) {
                    //日历日期在当前之前，取日历上一月日期判断

                    if (currentMonth - 1 < 1) {
                        month = 12;
                    } else {
                        month = currentMonth - 1;
                    }
                    if (month == 12)
                        year = currentYear - 1;
                    else year = currentYear;

                } else {
                    //日历日期等于当前月，直接判断标记
                    year = currentYear;
                    month = currentMonth;
                }

                Log.e(TAG, "findIndexOfToDay: " + year+month+"  "+todayYear+todayMonth);
                if (month == todayMonth&& year == todayYear)
                    return j;
            }
        }
        return -1;
    }

    private int redLenth;
    /**
     * Walks the cells while keeping the calendar in each cell's month. It steps back one month at
     * index 0 (curStartIndex is always at least 1), returns at curStartIndex, and moves forward at
     * curEndIndex. Days are compared as MyTimeUtil.getTimeWithDay strings, so the time of day is
     * ignored. break adds each cell at most once per list. The calendar must start at curDate's
     * month.
     */
    private void findSelectedIndex(int fromIndex, int endIndex, Calendar calendar, List<Integer> sections) {
        boolean next = false;
        for (int i = fromIndex; i < endIndex; i++) {
            if (i == 0) {
                if (i < curStartIndex) {
                    calendar.add(Calendar.MONTH, -1);
                    next = true;
                }
            } else if (i == curStartIndex && next) {
                calendar.add(Calendar.MONTH, 1);
                next = false;
            } else if (i == curEndIndex) {
                calendar.add(Calendar.MONTH, 1);
            }
            calendar.set(Calendar.DAY_OF_MONTH, this.date[i]);


            Date temp = calendar.getTime();//具体的某一天，某一时刻
            for (int j = 0; j < selectDates.size(); j++) {
                if (MyTimeUtil.getTimeWithDay(temp).equals(MyTimeUtil.getTimeWithDay(selectDates.get(j)))) {

                    sections.add(i);
                    break;
                }
            }

            // Set after every cell, so once the first pass ends it equals the number of
            // selectDates matches, which drawDownOrSelectedBg uses as the colour split.
            redLenth=sections.size();
        }

        // Reset so the greenDates pass walks the same months. next is false again here because the
        // first pass cleared it at curStartIndex.
        calendar.setTime(this.curDate);
        for (int i = fromIndex; i < endIndex; i++) {
            if (i == 0) {
                if (i < curStartIndex) {
                    calendar.add(Calendar.MONTH, -1);
                    next = true;
                }
            } else if (i == curStartIndex && next) {
                next = false;
                calendar.add(Calendar.MONTH, 1);
            } else if (i == curEndIndex) {
                calendar.add(Calendar.MONTH, 1);
            }
            calendar.set(Calendar.DAY_OF_MONTH, this.date[i]);
            Date temp = calendar.getTime();
            for (int j = 0; j < greenDates.size(); j++) {
                if (MyTimeUtil.getTimeWithDay(temp).equals(MyTimeUtil.getTimeWithDay(greenDates.get(j)))) {

                    sections.add(i);
                    break;
                }
            }

        }
    }

    /**
     * Records the cell whose Date equals selectedStartDate in section[0] and selectedEndDate in
     * section[1]. compareTo needs identical milliseconds. It stops at the end match, and entries
     * not found keep their old values. All cells use the calendar's current month.
     */
    private void findSelectedIndex(int fromIndex, int endIndex, Calendar calendar, int[] section) {
        for (int i = fromIndex; i < endIndex; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, this.date[i]);
            Date temp = calendar.getTime();
            if (temp.compareTo(this.selectedStartDate) == 0) {
                section[0] = i;
            }
            if (temp.compareTo(this.selectedEndDate) == 0) {
                section[1] = i;
                break;
            }
        }
    }

    public Date getSelectedStartDate() {
        return this.selectedStartDate;
    }

    public Date getSelectedEndDate() {
        return this.selectedEndDate;
    }

    private boolean isLastMonth(int index) {
        return index < this.curStartIndex;
    }

    private boolean isNextMonth(int index) {
        return index >= this.curEndIndex;
    }

    /**
     * Column 1..7 with Sunday in column 1; getYByIndex gives row 1..6.
     */
    private int getXByIndex(int index) {
        return index % 7 + 1;
    }

    private int getYByIndex(int index) {
        return index / 7 + 1;
    }

    public String setYearAndMonth(int year, int month) {

        // Day 1 first, so a day past the picked month's end cannot roll into the next month.
        this.calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.calendar.set(Calendar.YEAR, year);
        // month is 1-based. The time is kept from whatever the calendar currently holds.
        this.calendar.set(Calendar.MONTH, month - 1);
        // The lenient calendar rolls overflow forward, e.g. (2024, 13) gives 1 January 2025. The
        // parsed fields below then hold year 2025, month 1.
        this.curDate = this.calendar.getTime();


        String[] fu = MyTimeUtil.getTimeWithDay(this.curDate).split("-");
        currentMonth = Integer.parseInt(fu[1]);
        currentYear = Integer.parseInt(fu[0]);

        this.invalidate();

        // The month is not zero-padded, e.g. setYearAndMonth(2024, 2) returns "2024-2-1".
        return getYearAndmonth();
    }

    /**
     * Resets the shared calendar to curDate before reading, because other methods leave it
     * elsewhere.
     */
    public String getYearAndmonth() {
        this.calendar.setTime(this.curDate);
        int year = this.calendar.get(Calendar.YEAR);
        int month = this.calendar.get(Calendar.MONTH) + 1;
        int day = this.calendar.get(Calendar.DAY_OF_MONTH);
        return year + "-" + month+"-"+day;
    }

    public String clickLeftMonth() {
        this.calendar.setTime(this.curDate);
        // Month arithmetic clamps the day: 31 March 2024 becomes 29 February, and curDate keeps
        // that day, so the next step forward gives 29 March. Both year and month are re-read
        // because January wraps to December.
        this.calendar.add(Calendar.MONTH, -1);
        this.curDate = this.calendar.getTime();

        String[] fu = MyTimeUtil.getTimeWithDay(this.curDate).split("-");
        currentMonth = Integer.parseInt(fu[1]);
        currentYear = Integer.parseInt(fu[0]);
        this.invalidate();
        return getYearAndmonth();
    }

    public String clickRightMonth() {

        this.calendar.setTime(this.curDate);
        this.calendar.add(Calendar.MONTH, 1);
        this.curDate = this.calendar.getTime();

        String[] fu = MyTimeUtil.getTimeWithDay(this.curDate).split("-");
        currentMonth = Integer.parseInt(fu[1]);
        currentYear = Integer.parseInt(fu[0]);
        this.invalidate();
        return getYearAndmonth();
    }

    public String clickLeftYear() {

        this.calendar.setTime(this.curDate);
        // Only the year changes; a leap day clamps, e.g. 29 February 2024 becomes 28 February
        // 2023.
        this.calendar.add(Calendar.YEAR, -1);
        this.curDate = this.calendar.getTime();


        String[] fu = MyTimeUtil.getTimeWithDay(this.curDate).split("-");
        currentYear = Integer.parseInt(fu[0]);
        this.invalidate();
        return getYearAndmonth();
    }


    public String clickRightYear() {
        this.calendar.setTime(this.curDate);
        this.calendar.add(Calendar.YEAR, 1);
        this.curDate = this.calendar.getTime();

        String[] fu = MyTimeUtil.getTimeWithDay(this.curDate).split("-");
        currentYear = Integer.parseInt(fu[0]);
        this.invalidate();
        return getYearAndmonth();
    }

    /**
     * Moves only the scratch calendar. The shown month still follows curDate, because onDraw and
     * calculateDate reload the calendar from it.
     */
    public void setCalendarData(Date date) {
        this.calendar.setTime(date);
        this.invalidate();
    }

    public void getCalendatData() {
        this.calendar.getTime();
    }

    public boolean isSelectMore() {
        return isSelectMore;
    }

    /**
     * Switches between single and range selection without resetting completed or the current
     * bounds.
     */
    public void setSelectMore(boolean selectMore) {
        isSelectMore = selectMore;
    }

    // 要显示的日期第一天和最后一天
    private Date showFirstDate;
    private Date showLastDate;
    private String selectDayColor2 = "#9bbd77";
    private String selectDayColor1  = "#e2584e";


    // 当前日期
    private Date curDate;

    /**
     * In range mode, once a range is closed, selectedStartDate is never after selectedEndDate.
     */
    private Date selectedStartDate;
    private Date selectedEndDate;

    /**
     * Start empty so drawing can match against them before setSelectDates is called.
     */
    List<Date> selectDates = new ArrayList<>();
    List<Date> greenDates = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    /**
     * Date under the last press, or null when the press landed in the header.
     */
    private Date downDate;
    private int downIndex;

    private void setSelectedDateByCoor(float x, float y) {
        if (y > this.surface.monthHeight + this.surface.weekHeight) {
            // m and n are the 1-based column and row. Example: cellWidth 142.86, weekHeight 120,
            // cellHeight 140, touch (300, 400) gives m 3, n 3, index 2*7 + 3 - 1 = 16.
            int m = (int) (Math.floor(x / this.surface.cellWidth) + 1);
            int n = (int) (Math.floor((y - (this.surface.monthHeight + this.surface.weekHeight)) /
                    Float.valueOf(this.surface.cellHeight)) + 1);
            this.downIndex = (n - 1) * 7 + m - 1;
            Log.d(TAG, "downIndex:" + this.downIndex);


            // The month is chosen first, then the day from date[], so a grey cell resolves to the
            // neighbouring month.
            this.calendar.setTime(this.curDate);
            if (this.isLastMonth(this.downIndex)) {
                this.calendar.add(Calendar.MONTH, -1);
            } else if (this.isNextMonth(this.downIndex)) {
                this.calendar.add(Calendar.MONTH, 1);
            }
            this.calendar.set(Calendar.DAY_OF_MONTH, this.date[this.downIndex]);
            this.downDate = this.calendar.getTime();
        }
        // Redraws even when the press hit the header.
        this.invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared first so a header press leaves it null and the following ACTION_UP is
                // ignored.
                this.downDate = null;
                this.setSelectedDateByCoor(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // downDate is null unless the last press landed below the header, so a tap on the
                // header is ignored.
                if (this.downDate != null) {
                    if (this.isSelectMore) {
                        // 多选
                        if (completed || isFirstIn) {
                            selectedStartDate = selectedEndDate = downDate;
                            completed = false;
                            isFirstIn=false;
                        } else {
                            if (downDate.before(selectedStartDate)) {
                                selectedEndDate = selectedStartDate;
                                selectedStartDate = downDate;
                            } else {
                                selectedEndDate = downDate;
                            }
                            completed = true;
                            // The listener is called directly, so setOnItemClickListener must run
                            // before the user can complete a selection.
                            onItemClickListener.OnItemClick(selectedStartDate, selectedEndDate, downDate);
                        }
                    } else {
                        // 单选
                        selectedStartDate = selectedEndDate = downDate;
                        isFirstIn=false;
                        onItemClickListener.OnItemClick(selectedStartDate, selectedEndDate, downDate);
                    }
                    this.invalidate();
                }
                break;
        }
        // Consuming every event keeps this view receiving the ACTION_UP of the same gesture.
        return true;
    }

    /**
     * Colours, paints and geometry shared by all drawing code. The sizes are valid only after
     * init, which onLayout calls once width and height are set.
     */
    private class Surface {
        public int bgColor = Color.parseColor("#00ffffff");//CALENDAR的背景颜色
        private int textColor = Color.parseColor("#323232");
        public float density;
        private int weekBackColor = Color.parseColor("#fb854b");
        private int weekTextColor =Color.parseColor("#FFFFFF");
        private int btnColor =  Color.parseColor("#666666");
        private int borderColor = Color.parseColor("#afafaf");
        public int todayNumberColor = Color.parseColor("#323232");
        public int cellDownColor = Color.parseColor("#88ff5722");
        public int cellSelectedColor = Color.parseColor("#e2584e");

        /**
         * Labels in the grid's column order, which begins on Sunday.
         */
        public String[] weekText = {"日", "一", "二", "三", "四", "五", "六"};

        public Paint borderPaint;
        public Paint weekPaint;
        public Paint datePaint;
        public Paint monthPaint;
        public Paint monthChangeBtnPaint;
        public Paint cellBgPaint;

        public Path boxPath;

        public float borderWidth;
        public float monthHeight;
        public float weekHeight;
        public float cellHeight;
        public float cellWidth;

        public int width;
        public int height;

        public void init() {
            // 取星期字体高度与cell高度的接近值
            float tmph = this.height / 7.0f;
            this.monthHeight = 0;
            this.weekHeight = (float) ((0.3f * tmph + tmph) * 0.7);
            this.cellHeight = (this.height - this.monthHeight - this.weekHeight) / 6;
            this.cellWidth = this.width / 7.0f;

            // 绘制外框
            this.borderPaint = new Paint();
            this.borderPaint.setColor(this.borderColor);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            // 0.5 dp with a floor of 1 px: density 3 gives 1.5, density 1 gives 1.
            this.borderWidth = (float) (0.5 * this.density);
            this.borderWidth = this.borderWidth < 1.0f ? 1.0f : this.borderWidth;
            this.borderPaint.setStrokeWidth(this.borderWidth);

            // 月字体
            this.monthPaint = new Paint();
            this.monthPaint.setColor(Color.RED);
            this.monthPaint.setAntiAlias(true);
            float textSize=this.cellHeight * 0.25f;
            Log.e(TAG, "text size:"+textSize );
            this.monthPaint.setTextSize(textSize);

            // 星期字体
            this.weekPaint = new Paint();
            this.weekPaint.setColor(this.weekTextColor);
            this.weekPaint.setAntiAlias(true);
            float weekTextSize=this.weekHeight * 0.45f;
            this.weekPaint.setTextSize(weekTextSize);

            // 日期字体
            this.datePaint = new Paint();
            this.datePaint.setColor(this.textColor);
            this.datePaint.setAntiAlias(true);
            // Text scales with cell height, e.g. 0.35 * 135.72 = 47.5 px for dates.
            float cellTextSize=this.cellHeight * 0.35f;
            this.datePaint.setTextSize(cellTextSize);

            // 日期格子
            this.boxPath = new Path();
            // Top edge, the line under the header, five row separators and six column separators
            // (five in the loop plus one at 6 * cellWidth).
            this.boxPath.rLineTo(this.width, 0);
            // Zero alpha, so the grid that onDraw strokes with borderPaint does not show.
            this.borderPaint.setColor(Color.parseColor("#00ffffff"));

            this.boxPath.moveTo(0, this.monthHeight + this.weekHeight);
            this.boxPath.rLineTo(this.width, 0);
            for (int i = 1; i < 6; i++) {
                this.boxPath.moveTo(0, this.monthHeight + this.weekHeight + i * this.cellHeight);
                this.boxPath.rLineTo(this.width, 0);
                this.boxPath.moveTo(i * this.cellWidth, this.monthHeight);
                this.boxPath.rLineTo(0, this.height - this.monthHeight);
            }
            this.boxPath.moveTo(this.cellWidth * 6, this.monthHeight);
            this.boxPath.rLineTo(0, this.height - this.monthHeight);

            // 月份切换箭击
            this.monthChangeBtnPaint = new Paint();
            this.monthChangeBtnPaint.setAntiAlias(true);
            this.monthChangeBtnPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.monthChangeBtnPaint.setColor(this.btnColor);

            // 点击事件cell背景
            this.cellBgPaint = new Paint();
            this.cellBgPaint.setAntiAlias(true);
            this.cellBgPaint.setStyle(Paint.Style.FILL);
            // onDraw and drawCellBg set this colour again before each use.
            this.cellBgPaint.setColor(this.cellSelectedColor);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the range bounds and the tapped date; in single mode all three are the same
         * Date.
         */
        void OnItemClick(Date curStartDate, Date curEndDate, Date clickDate);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
