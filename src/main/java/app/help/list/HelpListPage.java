/*
 * Wraps a HelpPage together with the FormActions it was listed under, and passes the page's title
 * up to HelpListItem. Two entries are equal only when both page and category are equal, so the
 * same page reached through two categories gives two distinct entries.
 */
package app.help.list;

import help.FormActions;
import help.HelpPage;

import kotlin.jvm.internal.Intrinsics;

public final class HelpListPage extends HelpListItem {
    private final HelpPage page;
    private final FormActions category;

    public HelpListPage(HelpPage helpPage, FormActions data) {
        super(helpPage.getTitle(), null);
        Intrinsics.checkNotNullParameter(helpPage, "page");
        Intrinsics.checkNotNullParameter(data, "category");
        this.page = helpPage;
        this.category = data;
    }


    public final FormActions getCategory() {
        return this.category;
    }

    public final HelpPage getPage() {
        return this.page;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HelpListPage)) {
            return false;
        }
        HelpListPage helpListPage = (HelpListPage)object;
        if (!Intrinsics.areEqual(this.page, helpListPage.page)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, helpListPage.category)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines both fields with the usual 31 multiplier; for example, page hash 2 and category
        // hash 5 give 2 * 31 + 5 = 67.
        return this.page.hashCode() * 31 + this.category.hashCode();
    }

    public String toString() {
        return "HelpListPage(page=" + this.page + ", category=" + this.category + ")";
    }
}
