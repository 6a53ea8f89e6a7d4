package app.model.data;

import java.util.List;

/**
 * An inspection report of medical-record-api/view: its text part (type is the report kind
 * "1".."3"; kind 3 is shown from the document at param) and its images.
 */
public class InspectionReportEntity {

    private WenziBean wenzi;
    private List<ImgBean> img;

    public WenziBean getWenzi() {
        return wenzi;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public static class WenziBean {

        private String name;
        private String content;
        private String rec_date;
        private String type;
        private String param;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getRec_date() {
            return rec_date;
        }

        public String getType() {
            return type;
        }

        public String getParam() {
            return param;
        }
    }

    public static class ImgBean {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
