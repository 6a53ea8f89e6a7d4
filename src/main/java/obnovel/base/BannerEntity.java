package obnovel.base;

/**
 * A carousel entry: image, title, and the page it opens (param). show_type 1 is not clickable.
 */
public class BannerEntity {
    private String name;
    private String img_url;
    private String param;
    private int show_type;

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getParam() {
        return param;
    }

    public int getShow_type() {
        return show_type;
    }
}
