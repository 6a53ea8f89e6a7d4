package app.model.data;

/**
 * The task a guided consultation (or a record sent into the chat) opened: its id and the IM
 * account of the adviser to talk to.
 */
public class DignoseGuideEntity {

    private String id;
    private String cusaccid;

    public String getId() {
        return id;
    }

    public String getCusaccid() {
        return cusaccid;
    }
}
