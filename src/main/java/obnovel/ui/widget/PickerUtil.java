/*
 * Builds pickers from the bigkoo pickerview library: a three-column area picker, a three-column
 * dose picker and several date/time pickers. Column data lives in static lists that are filled on
 * first use and reused later, and pvOptions keeps the last options picker built. Options pickers
 * are returned for the caller to show; time pickers are shown at once and not returned. The
 * getCalender helpers build the Calendar start values the time pickers take.
 */
package obnovel.ui.widget;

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
    private static OptionsPickerView pvOptions;
    /**
     * options1Items holds the top-level names, options2Items.get(i) the second-level names under
     * top-level entry i, and options3Items.get(i).get(j) the third-level names under that
     * second-level entry. All three are filled by initPickData.
     */
    public static ArrayList<String> options1Items = new ArrayList<>();
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Dose columns built by pickDisoege: whole digits, decimal parts and units.
     */
    public static ArrayList<String> disOption1 = new ArrayList<>();
    public static ArrayList<ArrayList<String>> disOption2 = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> disOption3 = new ArrayList<>();

    public static OptionsPickerView pickArea(Integer poi1, Integer poi2, Integer poi3, Context context, OptionsPickerView.OnOptionsSelectListener listner) {
        // Loads only when a list is empty; because initPickData appends, this keeps later calls
        // from duplicating entries.
        if (options1Items.size() <= 0 || options2Items.size() <= 0 || options3Items.size() <= 0) {
            initPickData(context);
        }
         // Linkage makes the second and third columns follow the current selections in the columns
         // before them. setSelectOptions gives the starting indices, and the listener receives
         // chosen indices that index into the lists above.
         pvOptions = new OptionsPickerView.Builder(context, listner)
                .setSubmitText("完成")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setContentTextSize(20)
                .setLinkage(true)
                .setSelectOptions(poi1,poi2,poi3)
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#888888"))
                .setLineSpacingMultiplier(1.2f)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        return pvOptions;
    }

    /**
     * Filled once, with shared inner lists: every disOption2 row is the same list ".0" to ".8",
     * and every disOption3 entry holds nine references to a single unit list. For example, indices
     * (3, 5, 1) read "3", ".5" and "g".
     */
    public static OptionsPickerView pickDisoege(Context context, Integer poi1, Integer poi2, Integer poi3, OptionsPickerView.OnOptionsSelectListener listner) {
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
            // Nine passes give the digits 0 to 8, their decimal parts, and one reference to the
            // unit list per decimal row.
            for (int i = 0; i < 9; i++) {
                disOption1.add(i + "");
                buffOp2.add("." + i);
                op3.add(buffOp3);
            }
            // buffOp2 has nine entries, so each of the nine whole digits gets the same decimal
            // list and the same op3.
            for ( int i = 0; i < buffOp2.size(); i++){
                disOption2.add(buffOp2);
                disOption3.add(op3);
            }
        }
         // With linkage off, the three columns scroll independently.
         pvOptions = new OptionsPickerView.Builder(context, listner)
                .setSubmitText("完成")
                .setCancelText("取消")
                .setSubCalSize(18)
                .setContentTextSize(20)
                .setLinkage(false)
                .setSelectOptions(poi1,poi2,poi3)
                .setOutSideCancelable(true)
                .setDividerColor(Color.parseColor("#888888"))
                .setLineSpacingMultiplier(1.2f)
                .build();
        pvOptions.setPicker(disOption1, disOption2, disOption3);
        return pvOptions;
    }

    /**
     * Reads the asset area.json into a byte array sized by available() in a single read and parses
     * it with Gson into AreaBean. It then walks three levels of getData/getChilds, collecting
     * names. The lists are only appended to, never cleared.
     */
    private static void initPickData(Context context) {
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open("area.json");
            int ava = is.available();
            byte[] b = new byte[ava];
            is.read(b);
            String json = new String(b);
            AreaBean areaBean = new Gson().fromJson(json, AreaBean.class);
            ArrayList<AreaBean.DataBean> dataBeen = (ArrayList<AreaBean.DataBean>) areaBean.getData();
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
                // Appending at the same index i keeps options3Items aligned with options1Items and
                // options2Items.
                options3Items.add(child3_02);
                options2Items.add(child2_01);
            }
        } catch (IOException e) {
            // After an IOException the lists keep whatever was added, possibly nothing. pickArea
            // then builds a picker over that data and tries loading again on its next call.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses the library's default columns; a null date starts the picker at the current moment.
     */
    public static void pickTime(Context context, TimePickerView.OnTimeSelectListener listener, @Nullable Calendar date) {
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .build();
        pvTime.setDate(date == null ? Calendar.getInstance() : date);
        pvTime.show();
    }

    /**
     * The flags are year, month, day, hour, minute and second, in that order; this picker shows
     * all of them except seconds.
     */
    public static void pickMin(Context context, TimePickerView.OnTimeSelectListener listener, @Nullable Calendar date) {
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        pvTime.setDate(date == null ? Calendar.getInstance() : date);
        pvTime.show();
    }
    public static void pickHour(Context context, TimePickerView.OnTimeSelectListener listener, @Nullable Calendar date) {
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, true, false, false})
                .build();
        pvTime.setDate(date == null ? Calendar.getInstance() : date);
        pvTime.show();
    }
    public static void pickDay(Context context, TimePickerView.OnTimeSelectListener listener, @Nullable Calendar date) {
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.setDate(date == null ? Calendar.getInstance() : date);
        pvTime.show();
    }
    public static void pickMonth(Context context, TimePickerView.OnTimeSelectListener listener, @Nullable Calendar date) {
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
        pvTime.setDate(date == null ? Calendar.getInstance() : date);
        pvTime.show();
    }
    public static void pickYear(Context context, TimePickerView.OnTimeSelectListener listener, @Nullable Calendar date) {
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, false, false, false, false, false})
                .build();
        pvTime.setDate(date == null ? Calendar.getInstance() : date);
        pvTime.show();
    }
    /**
     * Shows only hour and minute, with no date columns.
     */
    public static void pickHourAndMin(Context context, TimePickerView.OnTimeSelectListener listener, @Nullable Calendar date) {
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{false, false, false, true, true, false})
                .build();
        pvTime.setDate(date == null ? Calendar.getInstance() : date);
        pvTime.show();
    }

    /**
     * Each non-null argument overrides one field of the current time; the rest, including
     * milliseconds, keep their current values. month is 1-based here: 3 becomes Calendar.MONTH 2,
     * which is March. Calendar is lenient by default, so day 32 in January rolls over to 1
     * February.
     */
    public static Calendar getCalender(@Nullable Integer year, @Nullable Integer month, @Nullable Integer day, @Nullable Integer hour, @Nullable Integer min, @Nullable Integer second) {
        Calendar date = Calendar.getInstance();
        if (year != null) date.set(Calendar.YEAR, year);
        if (month != null) date.set(Calendar.MONTH, month - 1);
        if (day != null) date.set(Calendar.DATE, day);
        if (hour != null) date.set(Calendar.HOUR_OF_DAY, hour);
        if (min != null) date.set(Calendar.MINUTE, min);
        if (second != null) date.set(Calendar.SECOND, second);
        return date;
    }
    /**
     * Returns null for a null date instead of falling back to now.
     */
    public static Calendar getCalender(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
