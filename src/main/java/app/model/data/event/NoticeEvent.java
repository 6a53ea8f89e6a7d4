/*
 * Event carrying a haveNews flag and a nullable seviceNum count; three constructors let a sender
 * fill either value or both, and setters can change them afterward.
 */
package app.model.data.event;

public class NoticeEvent {
    private boolean haveNews;
    private Integer seviceNum;

    public NoticeEvent(boolean haveNews, Integer seviceNum) {
        this.haveNews = haveNews;
        this.seviceNum = seviceNum;
    }

    /**
     * seviceNum stays null with this constructor, so readers of getSeviceNum must handle null.
     */
    public NoticeEvent(boolean haveNews) {
        this.haveNews = haveNews;
    }

    /**
     * haveNews is left at its default of false with this constructor.
     */
    public NoticeEvent(Integer seviceNum) {
        this.seviceNum = seviceNum;
    }

    public boolean isHaveNews() {
        return haveNews;
    }

    public void setHaveNews(boolean haveNews) {
        this.haveNews = haveNews;
    }

    public Integer getSeviceNum() {
        return seviceNum;
    }

    public void setSeviceNum(Integer seviceNum) {
        this.seviceNum = seviceNum;
    }
}
