package app.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * An MDT team card as the chat's custom message carries it: the adviser's uid and the team's
 * doctors. Serializable, since the card hands it to the team detail screen.
 */
public class MDTEntity implements Serializable {

    private String cus_uid;
    private List<ListBean> list;

    public String getCus_uid() {
        return cus_uid;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String doc_uid;
        private String nickname;
        private String head_url;
        private String feedback_rate;
        private ProBean pro;

        public String getDoc_uid() {
            return doc_uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getFeedback_rate() {
            return feedback_rate;
        }

        public ProBean getPro() {
            return pro;
        }

        public static class ProBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
