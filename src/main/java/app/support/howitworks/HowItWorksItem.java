package app.support.howitworks;

/**
 * One step of a "how it works" topic: its illustration, title and text, as resource ids.
 */
public class HowItWorksItem {
    private final int imageRes;
    private final int titleRes;
    private final int contentRes;

    public HowItWorksItem(int imageRes, int titleRes, int contentRes) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.contentRes = contentRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getContentRes() {
        return contentRes;
    }
}
