package knowledgebase;

import java.util.ArrayList;
import java.util.List;

import b5.c_2;
import help.FormActions;
import help.HelpPage;
import kj.i_2;
import zi.l_2;

/**
 * A help category as received, which can nest further categories through children.
 */
public final class CategoryEntity {
    @c_2("id")
    private int id;
    @c_2("name")
    private String title;
    @c_2("description")
    private String description;
    @c_2("kind")
    private String kind;
    @c_2("pages")
    private List<PageEntity> pages;
    @c_2("children")
    private List<CategoryEntity> children;

    /**
     * Converts to the domain form. Null strings become "". Null pages or children are replaced
     * with l_2.f() rather than passed on as null. Children are converted recursively, one call per
     * nesting level.
     */
    public final FormActions toDomain() {
        int id = this.id;
        String str = this.title;
        if (str == null) {
            str = "";
        }
        String description = this.description;
        String descriptionText = description != null ? description : "";
        String kindText = this.kind;
        if (kindText == null) {
            kindText = "";
        }
        List<PageEntity> list = this.pages;
        List<HelpPage> helpPages;
        if (list == null) {
            helpPages = null;
        } else {
            helpPages = new ArrayList<>(l_2.n(list, 10));
            // Every page entry must be non-null, or this throws NullPointerException. The order of
            // the list is kept.
            for (PageEntity pageEntity : list) {
                helpPages.add(pageEntity.toDomain());
            }
        }
        if (helpPages == null) {
            helpPages = l_2.f();
        }
        List<CategoryEntity> childEntities = this.children;
        List<FormActions> childCategories = null;
        if (childEntities != null) {
            childCategories = new ArrayList<>(l_2.n(childEntities, 10));
            // Each child is converted with this same method. A null child entry throws
            // NullPointerException, and the order of the list is kept.
            for (CategoryEntity categoryEntity : childEntities) {
                childCategories.add(categoryEntity.toDomain());
            }
        }
        if (childCategories == null) {
            childCategories = l_2.f();
        }
        return new FormActions(id, str, descriptionText, kindText, helpPages, childCategories);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryEntity)) {
            return false;
        }
        CategoryEntity categoryEntity = (CategoryEntity) other;
        if (this.id != categoryEntity.id) {
            return false;
        }
        if (!i_2.a(this.title, categoryEntity.title)) {
            return false;
        }
        if (!i_2.a(this.description, categoryEntity.description)) {
            return false;
        }
        if (!i_2.a(this.kind, categoryEntity.kind)) {
            return false;
        }
        if (!i_2.a(this.pages, categoryEntity.pages)) {
            return false;
        }
        return i_2.a(this.children, categoryEntity.children);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        String str = this.title;
        int withTitle = (result + (str == null ? 0 : str.hashCode())) * 31;
        String description = this.description;
        int withDescription = (withTitle + (description == null ? 0 : description.hashCode())) * 31;
        String kind = this.kind;
        int withKind = (withDescription + (kind == null ? 0 : kind.hashCode())) * 31;
        List<PageEntity> list = this.pages;
        int withPages = (withKind + (list == null ? 0 : list.hashCode())) * 31;
        List<CategoryEntity> children = this.children;
        return withPages + (children != null ? children.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CategoryEntity(id=" + this.id + ", title=" + ((Object) this.title) + ", description=" + ((Object) this.description) + ", kind=" + ((Object) this.kind) + ", pages=" + this.pages + ", children=" + this.children + ')';
    }
}
