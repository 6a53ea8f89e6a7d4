package obnovel.utils.normal;

/**
 * Paging of the lists: pages of PAGE_SIZE entries, numbered from 0.
 */
public class PageUtil {
    public static final int PAGE_SIZE = 10;

    /**
     * The page that starts after the given number of entries already loaded.
     */
    public static Integer toPage(int loaded) {
        return loaded / PAGE_SIZE;
    }
}
