package app.model.data;

/**
 * The id of a record the server just created.
 */
public class IDEntity {

    private long id;

    public long getId() {
        return id;
    }
}
