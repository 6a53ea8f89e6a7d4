package app.model.data.heartwork;

/**
 * A fitness score of the trend (sleep-api/tlist).
 */
public class FitnessListEntity {

    private int score;
    private String create_time;

    public int getScore() {
        return score;
    }

    public String getCreate_time() {
        return create_time;
    }
}
