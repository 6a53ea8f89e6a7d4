package app.model.data;

import java.util.List;

/**
 * A day of watch readings for the heart-rate chart (sleep-api/infor).
 */
public class ChartInfoEntity {

    private List<HealthyDataEntity> list;

    public List<HealthyDataEntity> getList() {
        return list;
    }
}
