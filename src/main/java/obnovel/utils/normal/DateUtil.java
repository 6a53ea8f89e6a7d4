package obnovel.utils.normal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date conversions by pattern. Texts that do not match give null (strToDate, strToChinaDate) or 0
 * (strToLong).
 */
public class DateUtil {

    public static String formatDateTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Date strToDate(String text, String pattern) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "2021-03-05" (or a date-time starting so) to "2021年03月05日".
     */
    public static String strToChinaDate(String text) {
        Date date = strToDate(text, "yyyy-MM-dd");
        return date == null ? null : formatDateTime(date, "yyyy年MM月dd日");
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" text.
     */
    public static long strToLong(String text) {
        Date date = strToDate(text, "yyyy-MM-dd HH:mm:ss");
        return date == null ? 0 : date.getTime();
    }

    public static String getHourAndMin(long time) {
        return formatDateTime(new Date(time), "HH:mm");
    }
}
