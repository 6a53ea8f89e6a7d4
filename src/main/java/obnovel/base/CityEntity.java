package obnovel.base;

/**
 * One entry of an area or office list (province, city, district, department).
 */
public class CityEntity {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
