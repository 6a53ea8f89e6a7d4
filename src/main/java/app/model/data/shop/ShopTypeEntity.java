/*
 * A read-only product category holding an id, a display name and a type_url address, all as
 * strings.
 */
package app.model.data.shop;

/**
 * A product category (items-api/type).
 */
public class ShopTypeEntity {

    private String id;
    private String type_name;
    private String type_url;

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_url() {
        return type_url;
    }
}
