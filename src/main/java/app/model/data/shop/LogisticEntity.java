/*
 * One entry in a logistics list: a location string plus a drawable resource id that depends on
 * whether the entry is flagged as first.
 */
package app.model.data.shop;

import com.welvenor.docteam.R;

public class LogisticEntity {

    private boolean isFirst;
    private String location;
    private int resimg;


    /**
     * Both constructors start with icon_logistic, which matches isFirst's default of false.
     */
    public LogisticEntity() {
        resimg = R.drawable.icon_logistic;
    }

    public LogisticEntity(String location) {
        this.location = location;
        resimg = R.drawable.icon_logistic;
    }

    public int getResimg() {
        return resimg;
    }

    /**
     * Overrides the icon directly; any later setFirst call replaces it again.
     */
    public void setResimg(int resimg) {
        this.resimg = resimg;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isFirst() {
        return isFirst;
    }

    /**
     * Setting the flag also swaps the icon: true picks icon_wl_location, false restores
     * icon_logistic.
     */
    public void setFirst(boolean first) {
        isFirst = first;
        resimg = isFirst ? R.drawable.icon_wl_location : R.drawable.icon_logistic;
    }
}
