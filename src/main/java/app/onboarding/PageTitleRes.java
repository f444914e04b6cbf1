/*
 * Holds string resource ids for the titles of the six walkthrough pages, numbered to match the
 * icon and description constants of PageDetailRes.
 */
package app.onboarding;

import com.renrizo.app.R;

/**
 * Title strings of the walkthrough pages.
 */
public final class PageTitleRes {
    public static final int page1 = R.string.walkthrough_page_1_title;
    public static final int page2 = R.string.walkthrough_page_2_title;
    public static final int page3 = R.string.walkthrough_page_3_title;
    public static final int page4 = R.string.walkthrough_page_4_title;
    public static final int page5 = R.string.walkthrough_page_5_title;
    public static final int page6 = R.string.walkthrough_page_6_title;
}
