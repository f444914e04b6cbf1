/*
 * Names four support screens as key, title and section triples under Support; the two how-it-works
 * entries share one title and differ only by the List or Details suffix.
 */
package app.screens;

public class SupportScreens {
    public static final String[] support = new String[]{"support", "Support", "Support"};
    public static final String[] faq = new String[]{"support_faq", "Support - FAQ", "Support"};
    public static final String[] howItWorksList = new String[]{"support_how_it_works_list", "Support - How it works (List)", "Support"};
    public static final String[] howItWorksDetails = new String[]{"support_how_it_works_details", "Support - How it works (Details)", "Support"};
}
