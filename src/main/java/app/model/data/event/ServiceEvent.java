package app.model.data.event;

/**
 * Asks the service lists to update: code 1 refresh with the header animation, 2 load the next
 * page, 3 refresh silently; 4 tells that a message was read.
 */
public class ServiceEvent {
    private int code;

    public ServiceEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
