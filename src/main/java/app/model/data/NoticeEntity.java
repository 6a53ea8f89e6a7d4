/*
 * Represents one message row, with a read flag the client can change.
 */
package app.model.data;

/**
 * A message of notice-api/index; is_read is 1 while unread, 2 once read.
 */
public class NoticeEntity {

    private String notice_id;
    private String title;
    private String create_time;
    private int is_read;

    public String getNotice_id() {
        return notice_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_read() {
        return is_read;
    }

    /**
     * Changes only this in-memory object; nothing here tells the server.
     */
    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
