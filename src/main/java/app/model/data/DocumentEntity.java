package app.model.data;

import java.util.List;

/**
 * A row of the report, physical-exam and prescription lists; the detail screen also fills one from
 * a report or an exam record to bind it.
 */
public class DocumentEntity {

    private String id;
    private String name;
    private String rec_date;
    private String content;
    private List<String> img_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRec_date() {
        return rec_date;
    }

    public void setRec_date(String rec_date) {
        this.rec_date = rec_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImg_url() {
        return img_url;
    }

    public void setImg_url(List<String> img_url) {
        this.img_url = img_url;
    }
}
