/*
 * Holds one physical-exam record in two parts: a text part with a name, content and record date,
 * and a list of image entries that each carry one picture address. It has no setters, so its
 * values are filled from outside.
 */
package app.model.data;

import java.util.List;

/**
 * A physical-exam record of physical-api/view: its text part and its images.
 */
public class PhysicalEntity {

    private PhyBean phy;
    private List<ImgBean> img;

    public PhyBean getPhy() {
        return phy;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public static class PhyBean {

        private String name;
        private String content;
        /**
         * The record date stays a plain string; this class does no date parsing or checking.
         */
        private String rec_date;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getRec_date() {
            return rec_date;
        }
    }

    public static class ImgBean {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
