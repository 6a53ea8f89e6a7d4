package app.model.data.questionnaire;

/**
 * A questionnaire of question-api/index; type picks the page that shows it (1, 2, or a template
 * from 3 on).
 */
public class QuestionnaireEntity {

    private String id;
    private int type;
    private String title;
    private String create_time;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }
}
