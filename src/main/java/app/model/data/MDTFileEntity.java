/*
 * Mixes raw and display data: data_type and data arrive in the response, while type, name, url and
 * date have setters so a screen can store the row text it builds from data. DataBean holds the
 * record's content, dates and image list, plus two people in the UBean shape.
 */
package app.model.data;

import java.util.List;

/**
 * A file shared in an MDT chat (operation-task-api/get-files). data_type is merecord, sangao,
 * recipel or mdtcase; type, name, url and date are the row texts the screen derives from it.
 */
public class MDTFileEntity {

    private String data_type;
    private DataBean data;
    /**
     * These four stay null until something sets them, unless the response carries them too.
     */
    private String type;
    private String name;
    private String url;
    private String date;

    public String getData_type() {
        return data_type;
    }

    public DataBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public static class DataBean {

        private String id;
        private String content;
        private String rec_date;
        private String create_time;
        private List<String> imgList;
        private UBean u;
        private UBean docU;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getRec_date() {
            return rec_date;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public UBean getU() {
            return u;
        }

        public UBean getDocU() {
            return docU;
        }

        /**
         * One shape for both u and docU: a nickname and a head image URL.
         */
        public static class UBean {

            private String nickname;
            private String head_url;

            public String getNickname() {
                return nickname;
            }

            public String getHead_url() {
                return head_url;
            }
        }
    }
}
