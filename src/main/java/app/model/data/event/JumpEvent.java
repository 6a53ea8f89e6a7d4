package app.model.data.event;

/**
 * Asks the service list to open a chat; CUSTOMER opens the one with the health adviser.
 */
public class JumpEvent {
    public static final int CUSTOMER = 1;

    private int code;

    public JumpEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
