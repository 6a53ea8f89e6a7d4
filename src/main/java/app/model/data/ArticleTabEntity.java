package app.model.data;

import obnovel.model.BaseData;

/**
 * An article category tab of label-api/type. choose marks the highlighted tab; the screen adds a
 * local "全部" tab of its own, which has no id.
 */
public class ArticleTabEntity extends BaseData {

    private String id;
    private String name;
    private boolean choose;

    public ArticleTabEntity() {
    }

    public ArticleTabEntity(String name, boolean choose) {
        this.name = name;
        this.choose = choose;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
        notifyChange();
    }
}
