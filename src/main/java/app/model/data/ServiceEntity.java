/*
 * Models the service-list response and its rows. The top-level object holds a row count, an
 * optional adviser entry, an optional private-doctor entry and the page's rows. ListBean extends
 * BaseData, and each of its setters calls notifyChange. ListBean.setType derives the display label
 * typeShow from type_name or the numeric type, so type_name must be set before setType for the
 * server's name to win. DocUBean and UBean hold display details for the doctor and the user, and
 * CustomBean is read-only.
 */
package app.model.data;

import android.text.TextUtils;

import java.util.List;

import obnovel.model.BaseData;

/**
 * The service list (operation-task-api/index): the rows of the page, plus on the service tab the
 * health adviser (custom) and the private doctor (my_doc) that head the list. totalPages is the
 * number of rows.
 */
public class ServiceEntity {

    private int totalPages;
    private CustomBean custom;
    /**
     * Uses the same ListBean type as the list rows, so it has the same fields and the same
     * notifying setters.
     */
    private ListBean my_doc;
    private List<ListBean> list;

    public int getTotalPages() {
        return totalPages;
    }

    public CustomBean getCustom() {
        return custom;
    }

    public ListBean getMy_doc() {
        return my_doc;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A service: type 1 health adviser, 2 expert reading, 3 diagnosis, 4 expert one-to-one, 5 MDT
     * team, 6 private doctor. docaccid is the IM account to talk to and doc_asknum the unread
     * count.
     */
    public static class ListBean extends BaseData {

        private String id;
        private String task_id;
        private int type;
        private String type_name;
        /**
         * Derived, never set directly: only setType writes it, from type_name or the type code.
         */
        private String typeShow;
        private int code;
        private String remark;
        /**
         * The unread count is kept as text and is not parsed here; setDoc_asknum notifies, so a
         * new count can be pushed without rebuilding the row.
         */
        private String doc_asknum;
        private String docaccid;
        private String create_time;
        private String update_time;
        /**
         * docU describes the doctor and u the user; only docU can be replaced through a setter.
         */
        private DocUBean docU;
        private UBean u;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
            notifyChange();
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
            notifyChange();
        }

        public int getType() {
            return type;
        }

        /**
         * Changing type_name after setType does not update typeShow; setType must run again for
         * the new name to show.
         */
        public void setType_name(String type_name) {
            this.type_name = type_name;
            notifyChange();
        }

        public String getTypeShow() {
            return typeShow;
        }

        public void setCode(int code) {
            this.code = code;
            notifyChange();
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
            notifyChange();
        }

        public String getDoc_asknum() {
            return doc_asknum;
        }

        public void setDoc_asknum(String doc_asknum) {
            this.doc_asknum = doc_asknum;
            notifyChange();
        }

        public String getDocaccid() {
            return docaccid;
        }

        public void setDocaccid(String docaccid) {
            this.docaccid = docaccid;
            notifyChange();
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
            notifyChange();
        }

        public String getUpdate_time() {
            return update_time;
        }

        public DocUBean getDocU() {
            return docU;
        }

        public void setDocU(DocUBean docU) {
            this.docU = docU;
            notifyChange();
        }

        public UBean getU() {
            return u;
        }

        /**
         * Also sets typeShow: the type_name the server gave, or else the name of the type.
         */
        public void setType(int type) {
            // type is stored first, but the label chosen below depends only on type_name and the
            // argument, not on any earlier typeShow.
            this.type = type;
            // A non-empty server name wins over the built-in labels. For example, type_name "Y"
            // with type 3 gives typeShow "Y", while a null or empty type_name with type 3 gives
            // the diagnosis label from case 3.
            if (!TextUtils.isEmpty(type_name)) {
                typeShow = type_name;
            } else {
                switch (type) {
                    case 1:
                        typeShow = "健康顾问";
                        break;
                    case 2:
                        typeShow = "专家解读";
                        break;
                    case 3:
                        typeShow = "健康诊断";
                        break;
                    case 4:
                        typeShow = "专家一对一";
                        break;
                    case 5:
                        typeShow = "MDT";
                        break;
                    case 6:
                        typeShow = "私人医生";
                        break;
                    // Codes outside 1 to 6, including 0 for a type that was never set, give an
                    // empty label rather than null.
                    default:
                        typeShow = "";
                        break;
                }
            }
            // A single notification is sent after both type and typeShow have changed.
            notifyChange();
        }

        /**
         * A plain holder with no notifyChange, so editing nickname or head_url signals nothing;
         * only replacing the whole object through setDocU notifies.
         */
        public static class DocUBean {

            private String doc_uid;
            private String nickname;
            private String head_url;

            public String getDoc_uid() {
                return doc_uid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }
        }

        /**
         * Holds only the user's avatar address and has no setter.
         */
        public static class UBean {

            private String head_url;

            public String getHead_url() {
                return head_url;
            }
        }
    }

    /**
     * The user's health-adviser service.
     */
    public static class CustomBean {

        /**
         * Unlike ListBean, this class has no setters and no change notification, so the adviser
         * entry is only read after it has been filled.
         */
        private String id;
        private String type_name;
        private String cusaccid;
        private String nickname;
        private String head_url;
        private String remark;
        private String cus_asknum;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getType_name() {
            return type_name;
        }

        public String getCusaccid() {
            return cusaccid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getRemark() {
            return remark;
        }

        public String getCus_asknum() {
            return cus_asknum;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
