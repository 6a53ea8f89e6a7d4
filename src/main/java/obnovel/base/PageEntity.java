package obnovel.base;

import java.util.List;

import obnovel.model.BaseData;

/**
 * One page of a list answer: {"list": [...], "totalPages": int}. The lists read totalPages as the
 * number of rows in all pages and ask for pages of 10 rows, numbered from 0 (see PageUtil).
 */
public class PageEntity<T> extends BaseData {
    private List<T> list;
    private int totalPages;

    public List<T> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
