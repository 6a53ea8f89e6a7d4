package app.model.data;

/**
 * A department (offices-api/list). The home grid also adds entries of its own by name only.
 */
public class OfficeEntity {

    private String id;
    private String name;
    private String logo;

    public OfficeEntity() {
    }

    public OfficeEntity(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
