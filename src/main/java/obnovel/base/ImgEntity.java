package obnovel.base;

/**
 * One uploaded picture: the address it can be read from.
 */
public class ImgEntity {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
