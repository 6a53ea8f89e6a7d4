/*
 * Static helpers that build pickers from the pickerview library: a linked three-level area picker
 * filled from the area.json asset, a three-column amount-and-unit picker filled from fixed lists,
 * and a set of date-time pickers. Calendar builders supply the initial values for the time
 * pickers. Option data lives in public static lists that are filled on first use and reused by
 * later pickers. The option pickers are returned unshown, while the time pickers are shown at
 * once.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import obnovel.utils.area.AreaBean;

public class PickerUtil {


        /**
         * Holds the most recently built option picker; pickArea and pickDisoege each replace it.
         */
        private static OptionsPickerView pvOptions;
        /**
         * 选项一
         */
        public static ArrayList<String> options1Items = new ArrayList<>();
        /**
         * 选项二
         */
        public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        /**
         * 选项三
         */
        public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

        /**
         * The area lists are loaded lazily when any of the three is empty. Linkage is on, so the
         * later columns follow the first: options2Items.get(i) lists the children of
         * options1Items.get(i), and options3Items.get(i).get(j) lists those of
         * options2Items.get(i).get(j). poi1 to poi3 are the initially selected indices, and the
         * caller must show the returned picker.
         */
        public static OptionsPickerView pickArea(Integer poi1, Integer poi2, Integer poi3, Context context, OptionsPickerView.OnOptionsSelectListener listner) {
                if (options1Items.size() <= 0 || options2Items.size() <= 0 || options3Items.size() <= 0)
                        initPickData(context);
                pvOptions = new OptionsPickerView.Builder(context, listner)
                        .setSubmitText("完成")
                        .setCancelText("取消")
                        .setTitleText("城市选择")
                        .setSubCalSize(18)
                        .setContentTextSize(20)
                        .setLinkage(true)
                        .setSelectOptions(poi1, poi2, poi3)
                        .setOutSideCancelable(true)
                        .setDividerColor(Color.parseColor("#888888"))
                        .setLineSpacingMultiplier(1.2f)
                        .build();


                pvOptions.setPicker(options1Items, options2Items, options3Items);

                return pvOptions;
        }

        public static ArrayList<String> disOption1 = new ArrayList<>();
        public static ArrayList<ArrayList<String>> disOption2 = new ArrayList<>();
        public static ArrayList<ArrayList<ArrayList<String>>> disOption3 = new ArrayList<>();

        /**
         * Linkage is off, so the three columns are chosen independently; the returned picker is
         * not shown yet.
         */
        public static OptionsPickerView pickDisoege(Context context, Integer poi1, Integer poi2, Integer poi3, OptionsPickerView.OnOptionsSelectListener listner) {
                prepareData();
                pvOptions = new OptionsPickerView.Builder(context, listner)
                        .setSubmitText("完成")
                        .setCancelText("取消")
                        .setSubCalSize(18)
                        .setContentTextSize(20)
                        .setLinkage(false)
                        .setSelectOptions(poi1, poi2, poi3)
                        .setOutSideCancelable(true)
                        .setDividerColor(Color.parseColor("#888888"))
                        .setLineSpacingMultiplier(1.2f)
                        .build();


                pvOptions.setPicker(disOption1, disOption2, disOption3);

                return pvOptions;
        }


        public static void prepareData() {
                // The check covers all three lists and the fill appends to each, so the fill runs
                // only while a list is empty.
                if (disOption1.size() <= 0 || disOption2.size() <= 0 || disOption3.size() <= 0) {
                        ArrayList<ArrayList<String>> op3 = new ArrayList<>();
                        ArrayList<String> buffOp3 = new ArrayList<>();
                        ArrayList<String> buffOp2 = new ArrayList<>();
                        buffOp3.add("片");
                        buffOp3.add("g");
                        buffOp3.add("mg");
                        buffOp3.add("ml");
                        buffOp3.add("IU");
                        buffOp3.add("杯");
                        buffOp3.add("瓶");
                        // Ten passes give the first column the digits 0 to 9 and the decimal parts
                        // .0 to .9, and add ten references to the same seven-unit list.
                        for (int i = 0; i <= 9; i++) {
                                disOption1.add(i + "");
                                buffOp2.add("." + i);
                                op3.add(buffOp3);
                        }
                        // The two extra entries bring the second-column list to 12 items. op3 gets
                        // two more references so that it keeps one unit list per item: 10 + 2 =
                        // 12.
                        buffOp2.add("0");
                        buffOp2.add("00");
                        op3.add(buffOp3);
                        op3.add(buffOp3);
                        // Twelve rows all point at the same buffOp2 and op3 lists, so a change to
                        // one row's list shows in every row.
                        for (int i = 0; i < 12; i++) {
                                disOption2.add(buffOp2);
                                disOption3.add(op3);
                        }
                }
        }

        /**
         * Reads the whole asset into memory and parses it with Gson into AreaBean. It then
         * flattens the three levels of names into options1Items, options2Items and options3Items
         * with matching indices.
         */
        private static void initPickData(Context context) {
                InputStream inputStream = null;
                try {

                        inputStream = context.getResources().getAssets().open("area.json");
                        int length = inputStream.available();
                        byte[] bytes = new byte[length];
                        inputStream.read(bytes);
                        String json = new String(bytes);
                        Gson gson = new Gson();
                        AreaBean areaBean = gson.fromJson(json, AreaBean.class);

                        ArrayList<AreaBean.DataBean> dataBeen = (ArrayList<AreaBean.DataBean>) areaBean.getData();

                        // Each top-level entry adds one item to each of the three lists in the
                        // same pass, which keeps index i aligned across them. An entry with no
                        // children adds empty nested lists.
                        for (int i = 0; i < dataBeen.size(); i++) {
                                options1Items.add(dataBeen.get(i).getName());
                                ArrayList<AreaBean.DataBean.ChildsBeanX> childBeans = (ArrayList<AreaBean.DataBean.ChildsBeanX>) dataBeen.get(i).getChilds();
                                ArrayList<String> child2_01 = new ArrayList<>();
                                ArrayList<ArrayList<String>> child3_02 = new ArrayList<>();
                                for (int j = 0; j < childBeans.size(); j++) {
                                        child2_01.add(childBeans.get(j).getName());
                                        ArrayList<AreaBean.DataBean.ChildsBeanX.ChildsBean> childBean = (ArrayList<AreaBean.DataBean.ChildsBeanX.ChildsBean>) childBeans.get(j).getChilds();
                                        ArrayList<String> child3_01 = new ArrayList<>();
                                        for (int k = 0; k < childBean.size(); k++) {
                                                child3_01.add(childBean.get(k).getName());
                                        }
                                        child3_02.add(child3_01);
                                }
                                options3Items.add(child3_02);
                                options2Items.add(child2_01);
                        }


                } catch (IOException e) {
                        // Every IOException source comes before any list is filled. On such a
                        // failure the lists stay empty, and the next pickArea call reads the file
                        // again.
                        e.printStackTrace();
                } finally {
                        // Once the stream is opened, it is closed on every path, including after a
                        // parse error thrown by Gson.
                        if (inputStream != null) {
                                try {
                                        inputStream.close();
                                } catch (IOException e) {
                                        e.printStackTrace();
                                }
                        }
                }


        }

        /**
         * Uses the library's default column set; a null date starts the picker at the current
         * time.
         */
        public static void pickTime(Context context, TimePickerView.OnTimeSelectListener listener, @Nullable Calendar date) {

                TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                        .build();
                pvTime.setDate(date == null ? Calendar.getInstance() : date);
                pvTime.show();
        }

        /**
         * The six setType flags stand for year, month, day, hour, minute and second. Here every
         * column except seconds is shown.
         */
        public static void pickMin(Context context, TimePickerView.OnTimeSelectListener listener, @Nullable Calendar date) {
                TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .build();
                pvTime.setDate(date == null ? Calendar.getInstance() : date);
                pvTime.show();
        }

        /**
         * Year through hour are shown; minute and second are hidden.
         */
        public static void pickHour(Context context, TimePickerView.OnTimeSelectListener listener, @Nullable Calendar date) {
                TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                        .setType(new boolean[]{true, true, true, true, false, false})
                        .build();
                pvTime.setDate(date == null ? Calendar.getInstance() : date);
                pvTime.show();
        }

        /**
         * Only year, month and day are shown.
         */
        public static void pickDay(Context context, TimePickerView.OnTimeSelectListener listener, @Nullable Calendar date) {
                TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTime.setDate(date == null ? Calendar.getInstance() : date);
                pvTime.show();
        }

        /**
         * Only year and month are shown.
         */
        public static void pickMonth(Context context, TimePickerView.OnTimeSelectListener listener, @Nullable Calendar date) {
                TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .build();
                pvTime.setDate(date == null ? Calendar.getInstance() : date);
                pvTime.show();
        }

        /**
         * Only the year column is shown.
         */
        public static void pickYear(Context context, TimePickerView.OnTimeSelectListener listener, @Nullable Calendar date) {
                TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                        .setType(new boolean[]{true, false, false, false, false, false})
                        .build();
                pvTime.setDate(date == null ? Calendar.getInstance() : date);
                pvTime.show();
        }

        /**
         * Only hour and minute are shown, with the date columns hidden.
         */
        public static void pickHourAndMin(Context context, TimePickerView.OnTimeSelectListener listener, @Nullable Calendar date) {
                TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .build();
                pvTime.setDate(date == null ? Calendar.getInstance() : date);
                pvTime.show();
        }

        /**
         * Starts from the current moment and overrides each non-null field; fields left null, and
         * the milliseconds, keep their current values. month is 1-based: month 1 sets
         * Calendar.MONTH to 0. Calendar is lenient by default, so out-of-range values roll over;
         * for example, month 2 with day 31 moves into the following month when the calendar is
         * next computed.
         */
        public static Calendar getCalender(Integer year, Integer month, Integer day, Integer hour, Integer min, Integer second) {
                Calendar date = Calendar.getInstance();
                if (year != null)
                        date.set(Calendar.YEAR, year);
                if (month != null)
                        date.set(Calendar.MONTH, month - 1);
                if (day != null)
                        date.set(Calendar.DAY_OF_MONTH, day);
                if (hour != null)
                        date.set(Calendar.HOUR_OF_DAY, hour);
                if (min != null)
                        date.set(Calendar.MINUTE, min);
                if (second != null)
                        date.set(Calendar.SECOND, second);
                return date;
        }

        public static Calendar getCalender(Date date) {
                // Returns null for a null date instead of a calendar.
                Calendar data = date == null ? null : Calendar.getInstance();
                if (data != null)
                        data.setTime(date);
                return data;
        }

}
