/*
 * Plain holder for two integer counts, notice_readnum and service_readnum, each behind a getter
 * and setter with no checks; both read as 0 until set.
 */
package app.model.data;

public class MessNumEntity {

    private int notice_readnum;
    private int service_readnum;

    public int getNotice_readnum() {
        return notice_readnum;
    }

    public void setNotice_readnum(int notice_readnum) {
        this.notice_readnum = notice_readnum;
    }

    public int getService_readnum() {
        return service_readnum;
    }

    public void setService_readnum(int service_readnum) {
        this.service_readnum = service_readnum;
    }
}
