package app.model.data.event;

/**
 * A medication reminder to pop up; title names the medicine.
 */
public class RemindEvent {
    private int code;
    private String title;

    public RemindEvent(int code, String title) {
        this.code = code;
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
