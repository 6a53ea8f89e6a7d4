/*
 * Read-only detail of one card: its code, name, card type, status, usefulness type, and its
 * creation, start and end times as strings. It has the same fields as CardEntity plus create_time,
 * and its int codes are read the same way.
 */
package app.model.data.card;

/**
 * One card (/shop/items-api/detail); codes as in CardEntity.
 */
public class CardDetailEntity {

    private String card_code;
    private String name;
    private int card_type;
    /**
     * status and useful_type are bare ints, and nothing here checks their range.
     */
    private int status;
    private int useful_type;
    private String create_time;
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

    public String getCreate_time() {
        return create_time;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_time() {
        return end_time;
    }
}
