package app.model.model;

import java.util.List;

import obnovel.model.BaseData;

/**
 * The complaint form: the doctor complained about (id), the reasons picked (types, codes from 1),
 * the last reason tapped (type) and the text.
 */
public class ComplainModel extends BaseData {

    private String id;
    private int type;
    private List<Integer> types;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyChange();
    }

    public void setType(int type) {
        this.type = type;
        notifyChange();
    }

    public List<Integer> getTypes() {
        return types;
    }

    public void setTypes(List<Integer> types) {
        this.types = types;
        notifyChange();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyChange();
    }
}
