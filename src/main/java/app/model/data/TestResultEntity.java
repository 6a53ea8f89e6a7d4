package app.model.data;

/**
 * The advice for a home-test result (detection-advise-api/view).
 */
public class TestResultEntity {

    private String advise;

    public String getAdvise() {
        return advise;
    }
}
