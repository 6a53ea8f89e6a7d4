package app.model.data;

/**
 * One article of label-api/message, shown in the home recommendations and the per-category article
 * lists.
 */
public class ArticleEntity {

    private long id;
    private String title;
    private String img_url;
    private String content;
    private String create_time;
    private String read_num;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRead_num() {
        return read_num;
    }
}
