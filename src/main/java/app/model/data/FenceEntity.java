package app.model.data;

import java.util.List;

/**
 * The fence list of rail-api/index. In a row, status is "1" while the fence is switched on and
 * nav_status is "1" on the fence chosen for navigation.
 */
public class FenceEntity {

    private List<FenceListEntity> list;

    public List<FenceListEntity> getList() {
        return list;
    }

    public static class FenceListEntity {

        private String id;
        private String title;
        private String location;
        private String radius;
        private String status;
        private String nav_status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLocation() {
            return location;
        }

        public String getRadius() {
            return radius;
        }

        public String getStatus() {
            return status;
        }

        public String getNav_status() {
            return nav_status;
        }
    }
}
