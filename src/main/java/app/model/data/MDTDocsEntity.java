/*
 * Groups an MDT chat's members by role: a list of doctors carrying uids, and single user and
 * custom entries that share the UserBean shape of nickname and head image URL.
 */
package app.model.data;

import java.util.List;

/**
 * Members of an MDT group (operation-custom-api/groupmember): the doctors, the patient (user) and
 * the health adviser (custom).
 */
public class MDTDocsEntity {

    private List<DoctorBean> doctor;
    private UserBean user;
    private UserBean custom;

    public List<DoctorBean> getDoctor() {
        return doctor;
    }

    public UserBean getUser() {
        return user;
    }

    public UserBean getCustom() {
        return custom;
    }

    /**
     * Only doctors carry a doc_uid; UserBean has no id field, so user and custom are told apart
     * only by the field that holds them.
     */
    public static class DoctorBean {

        private String doc_uid;
        private String nickname;
        private String head_url;

        public String getDoc_uid() {
            return doc_uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_url() {
            return head_url;
        }
    }

    public static class UserBean {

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
