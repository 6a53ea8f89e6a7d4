package app.model.data.heartwork;

/**
 * The latest fitness score of the watch wearer (sleep-api/tinfo).
 */
public class FitnessDataEntity {

    private int score;
    private String remark;
    private String create_time;

    public int getScore() {
        return score;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }
}
