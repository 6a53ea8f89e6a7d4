package app.model.model;

import obnovel.model.BaseData;

/**
 * The map screen's texts: the wearer's address and state; code is the mode the screen runs in.
 */
public class MapModel extends BaseData {

    private final int code;

    private String addr;
    private String state;

    public MapModel(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
        notifyChange();
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
        notifyChange();
    }
}
