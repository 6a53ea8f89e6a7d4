package obnovel.model;

/**
 * The signed-in user's services. Each is_* flag is 2 when the user has it: is_pmdcard a personal
 * medical record, is_drug medication reminders, is_card a VIP card (whose number is in info).
 */
public class UserInfoEntity {
    private int is_pmdcard;
    private int is_drug;
    private int is_card;
    private InfoBean info;

    public int getIs_pmdcard() {
        return is_pmdcard;
    }

    public int getIs_drug() {
        return is_drug;
    }

    public int getIs_card() {
        return is_card;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String card_code;

        public String getCard_code() {
            return card_code;
        }
    }
}
