package app.model.data.card;

/**
 * A card of the user's card list (/shop/items-api/list). status 1 not active, 2 in use, 3 used;
 * useful_type 2 is a one-time card.
 */
public class CardEntity {

    private String card_code;
    private String name;
    private int card_type;
    private int status;
    private int useful_type;
    private String start_date;
    private String end_time;

    public String getCard_code() {
        return card_code;
    }

    public String getName() {
        return name;
    }

    public int getCard_type() {
        return card_type;
    }

    public int getStatus() {
        return status;
    }

    public int getUseful_type() {
        return useful_type;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_time() {
        return end_time;
    }
}
