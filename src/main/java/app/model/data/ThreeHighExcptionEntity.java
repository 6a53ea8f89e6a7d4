/*
 * Holds two lists of strings, date_red and date_green, behind plain getters and setters; the lists
 * are stored and returned as given and are null until set.
 */
package app.model.data;

import java.util.List;

public class ThreeHighExcptionEntity {

    private List<String> date_red;
    private List<String> date_green;

    public List<String> getDate_red() {
        return date_red;
    }

    public void setDate_red(List<String> date_red) {
        this.date_red = date_red;
    }

    public List<String> getDate_green() {
        return date_green;
    }

    public void setDate_green(List<String> date_green) {
        this.date_green = date_green;
    }
}
