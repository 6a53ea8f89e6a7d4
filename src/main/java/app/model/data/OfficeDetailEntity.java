/*
 * Describes a department page: the head (off) with an image URL and text, and its doctors, either
 * flat in list or grouped by name in list_two, whose groups reuse ListBean. ListBean and
 * ListTwoBean extend BaseData; OffBean and the page itself do not.
 */
package app.model.data;

import java.util.List;

import obnovel.model.BaseData;

/**
 * A department page (doc-user-api/index, offdata): its head (off), and its doctors, either as one
 * list or grouped by list_two; total_pages is the number of doctors.
 */
public class OfficeDetailEntity {

    private OffBean off;
    private int total_pages;
    private List<ListBean> list;
    private List<ListTwoBean> list_two;

    public OffBean getOff() {
        return off;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<ListTwoBean> getList_two() {
        return list_two;
    }

    public static class OffBean {

        private String img_url;
        private String content;

        public String getImg_url() {
            return img_url;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A doctor: now_server of max_server places taken, feedback_rate in percent.
     */
    public static class ListBean extends BaseData {

        private String doc_uid;
        private String nickname;
        private String head_url;
        private String hospital;
        /**
         * Reuses DoctorDetailEntity.ProBean, so a change to that type changes what this row can
         * read.
         */
        private DoctorDetailEntity.ProBean pro;
        /**
         * An Integer, not an int, so a missing rate stays null; unboxing it into an int then
         * throws NullPointerException.
         */
        private Integer feedback_rate;
        /**
         * Places left are max_server minus now_server: with 7 of 10 taken, 3 remain; at 10 of 10
         * the doctor is full.
         */
        private int now_server;
        private int max_server;

        public String getDoc_uid() {
            return doc_uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getHospital() {
            return hospital;
        }

        public DoctorDetailEntity.ProBean getPro() {
            return pro;
        }

        public Integer getFeedback_rate() {
            return feedback_rate;
        }

        public int getNow_server() {
            return now_server;
        }

        public int getMax_server() {
            return max_server;
        }
    }

    /**
     * A named group of doctors.
     */
    public static class ListTwoBean extends BaseData {

        private String name;
        /**
         * Each group's doctors are ListBean rows, the same type as the flat list.
         */
        private List<ListBean> u;

        public String getName() {
            return name;
        }

        public List<ListBean> getU() {
            return u;
        }
    }
}
