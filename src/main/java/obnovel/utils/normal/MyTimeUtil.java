/*
 * Builds a new SimpleDateFormat with the China locale on every call, so the methods share no
 * formatter state. Each getter applies one fixed pattern, and WEEK_DAYS maps Calendar weekdays to
 * Chinese names.
 */
package obnovel.utils.normal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: day "yyyy-MM-dd", month "yyyy-MM", minute "yyyy-MM-dd HH:mm", time
 * "yyyy-MM-dd HH:mm:ss", clock "HH:mm".
 */
public class MyTimeUtil {
    private static final String DAY = "yyyy-MM-dd";
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getTodayDate() {
        return format(new Date(), DAY);
    }

    /**
     * Gives the same result as getTodayDate.
     */
    public static String getCurrentTimeWithDay() {
        return format(new Date(), DAY);
    }

    public static String getTimeWithDay(Date date) {
        return format(date, DAY);
    }

    /**
     * The day part of a date or date-time text; text that does not start with a date is returned
     * as it is.
     */
    public static String getTimeWithDay(String time) {
        if (time == null) return null;
        try {
            // parse reads only the leading date, so "2021-03-05 10:20:00" gives "2021-03-05".
            // Parsing is lenient, so "2021-02-30" comes back as "2021-03-02".
            return format(new SimpleDateFormat(DAY, Locale.CHINA).parse(time), DAY);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Throws ParseException when the text does not start with a date, unlike the String form of
     * getTimeWithDay.
     */
    public static Date getDate(String day) throws ParseException {
        return new SimpleDateFormat(DAY, Locale.CHINA).parse(day);
    }

    public static String getTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getTimeWithMin(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    public static String getTimeOnlyMin(Date date) {
        return format(date, "HH:mm");
    }

    public static String getTimeWithMonth(Date date) {
        return format(date, "yyyy-MM");
    }

    public static String getWeekDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting one indexes WEEK_DAYS,
        // starting from 星期日.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean checkLeapYear(int year) {
        // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }
}
