/*
 * Lists the onboarding pages, each with title, icon and description resource ids plus skippable
 * and last-page flags. The chained constructors set any omitted flag to false. Declaration order
 * fixes the ordinals, and the pager adapter uses those ordinals as page positions.
 */
package app.onboarding;

/**
 * Pages shown during onboarding, in display order.
 */
public enum OnboardingPage {
    P1(PageTitleRes.page1, PageDetailRes.page1Icon, PageDetailRes.page1Description),
    P2(PageTitleRes.page2, PageDetailRes.page2Icon, PageDetailRes.page2Description),
    P3(PageTitleRes.page3, PageDetailRes.page3Icon, PageDetailRes.page3Description),
    P4(PageTitleRes.page4, PageDetailRes.page4Icon, PageDetailRes.page4Description),
    P5(PageTitleRes.page5, PageDetailRes.page5Icon, PageDetailRes.page5Description),
    /**
     * P6 is the only constant passing both flags, so it is the only page that is skippable and the
     * only one marked as last.
     */
    P6(
        PageTitleRes.page6,
        PageDetailRes.page6Icon,
        PageDetailRes.page6Description,
        true,
        true
    );

    private final int titleRes;
    private final int iconRes;
    private final int descriptionRes;
    private final boolean skippable;
    private final boolean lastPage;

    /**
     * The three-argument form produces a page that is neither skippable nor last, by delegating
     * through the four-argument form.
     */
    OnboardingPage(
        int titleRes,
        int iconRes,
        int descriptionRes
    ) {
        this(titleRes, iconRes, descriptionRes, false);
    }

    /**
     * The four-argument form sets lastPage to false and hands everything to the full constructor.
     */
    OnboardingPage(
        int titleRes,
        int iconRes,
        int descriptionRes,
        boolean skippable
    ) {
        this(titleRes, iconRes, descriptionRes, skippable, false);
    }

    OnboardingPage(
        int titleRes,
        int iconRes,
        int descriptionRes,
        boolean skippable,
        boolean lastPage
    ) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.descriptionRes = descriptionRes;
        this.skippable = skippable;
        this.lastPage = lastPage;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getDescriptionRes() {
        return descriptionRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final boolean isSkippable() {
        return skippable;
    }

    public final boolean isLastPage() {
        return lastPage;
    }
}
