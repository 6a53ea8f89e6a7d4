/*
 * Models the wearer's last fix and its fences as two layers: the position with its own res_radius,
 * and a list of RailBean fences, each with its own centre and radius.
 */
package app.model.data;

import java.util.List;

/**
 * The watch wearer's last position (rail-api/rail), with the fences to draw around it. Coordinates
 * come as text; radii are metres.
 */
public class FamilyLocationEntity {

    /**
     * Text, so a caller must parse these to double before drawing; the same holds for each
     * RailBean's coordinates.
     */
    private String latitude;
    private String longitude;
    private double res_radius;
    private String location;
    private String result;
    private List<RailBean> rail;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getRes_radius() {
        return res_radius;
    }

    public String getLocation() {
        return location;
    }

    public String getResult() {
        return result;
    }

    public List<RailBean> getRail() {
        return rail;
    }

    public static class RailBean {

        private String latitude;
        private String longitude;
        private double radius;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public double getRadius() {
            return radius;
        }
    }
}
