package app.model.data;

/**
 * Counts of one measure's readings in a date range (blood-*-api/index): total_pages is the number
 * of readings, a to f the readings per level.
 */
public class IntelligenceStatisticalEntity {

    private int total_pages;
    private int a;
    private int b;
    private int c;
    private int d;
    private int e;
    private int f;

    public int getTotal_pages() {
        return total_pages;
    }

    public int getA() {
        return a;
    }

    public int getB() {
        return b;
    }

    public int getC() {
        return c;
    }

    public int getD() {
        return d;
    }

    public int getE() {
        return e;
    }

    public int getF() {
        return f;
    }
}
