/*
 * Holds one reading made of two float values, val_h and val_l, and a create_time string, each
 * behind a plain getter and setter with no conversion; the floats read as 0 until set.
 */
package app.model.data.chart;

public class PressureEntity {

    private float val_h;
    private float val_l;
    private String create_time;

    public float getVal_h() {
        return val_h;
    }

    public void setVal_h(float val_h) {
        this.val_h = val_h;
    }

    public float getVal_l() {
        return val_l;
    }

    public void setVal_l(float val_l) {
        this.val_l = val_l;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
