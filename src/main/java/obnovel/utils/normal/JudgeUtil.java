package obnovel.utils.normal;

/**
 * Input checks.
 */
public class JudgeUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * True for null or blank text.
     */
    public static boolean textIsEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
