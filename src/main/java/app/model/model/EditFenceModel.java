/*
 * Observable editing state for a fence: a name, a radius kept as a string, and a LocationEntity.
 * Each setter stores its value and then calls notifyChange, which is inherited from BaseData.
 * Nothing here parses or range-checks the radius, so any text, including null, is accepted and
 * handed back unchanged.
 */
package app.model.model;

import app.model.data.LocationEntity;

import obnovel.model.BaseData;

public class EditFenceModel extends BaseData {
    private String name;
    private String radius;
    private LocationEntity locationEntity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange();
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
        notifyChange();
    }


    public LocationEntity getLocationEntity() {
        return locationEntity;
    }

    public void setLocationEntity(LocationEntity locationEntity) {
        this.locationEntity = locationEntity;
        notifyChange();
    }
}
