package obnovel.utils.normal;

/**
 * Text checks and number parsing; texts that are not numbers give 0.
 */
public class Strings {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static int toInt(String text) {
        if (isEmpty(text)) return 0;
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            // "3.7" fails parseInt and is truncated to 3; "12345678901" parses as a double and the
            // cast clamps it to Integer.MAX_VALUE.
            return (int) toDouble(text);
        }
    }

    public static double toDouble(String text) {
        if (isEmpty(text)) return 0;
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
