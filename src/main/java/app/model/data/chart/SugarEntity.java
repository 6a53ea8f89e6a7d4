package app.model.data.chart;

/**
 * A blood-sugar point of the three-high chart (sangao-api/sugar).
 */
public class SugarEntity {

    private String val;
    private String create_time;

    public String getVal() {
        return val;
    }

    public String getCreate_time() {
        return create_time;
    }
}
