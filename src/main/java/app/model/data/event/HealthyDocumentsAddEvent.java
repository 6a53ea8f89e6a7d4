package app.model.data.event;

/**
 * A health document was added: type 0 a report (reportType is its kind), 1 a physical exam.
 */
public class HealthyDocumentsAddEvent {
    private int type;
    private int reportType;

    public HealthyDocumentsAddEvent(int type, int reportType) {
        this.type = type;
        this.reportType = reportType;
    }

    public int getType() {
        return type;
    }

    public int getReportType() {
        return reportType;
    }
}
