/*
 * Holds resource ids for the icon and description of each of six walkthrough pages, paired by
 * number: pageNIcon is a drawable and pageNDescription is a string. The values come from the
 * generated R class. Adding a page means adding both a drawable and a string resource with
 * matching names.
 */
package app.onboarding;

import com.renrizo.app.R;

/**
 * Icons and descriptions of the walkthrough pages.
 */
public final class PageDetailRes {
    public static final int page1Icon = R.drawable.walkthrough_page_1_icon;
    public static final int page1Description = R.string.walkthrough_page_1_description;
    public static final int page2Icon = R.drawable.walkthrough_page_2_icon;
    public static final int page2Description = R.string.walkthrough_page_2_description;
    public static final int page3Icon = R.drawable.walkthrough_page_3_icon;
    public static final int page3Description = R.string.walkthrough_page_3_description;
    public static final int page4Icon = R.drawable.walkthrough_page_4_icon;
    public static final int page4Description = R.string.walkthrough_page_4_description;
    public static final int page5Icon = R.drawable.walkthrough_page_5_icon;
    public static final int page5Description = R.string.walkthrough_page_5_description;
    public static final int page6Icon = R.drawable.walkthrough_page_6_icon;
    public static final int page6Description = R.string.walkthrough_page_6_description;
}
