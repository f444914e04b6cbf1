package knowledgebase;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import help.FormActions;
import help.HelpPage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CategoryEntity {
    @SerializedName("id")
    private int id;
    /**
     * The JSON key is "name", but the field, the toString label and the domain argument all use
     * title.
     */
    @SerializedName("name")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("kind")
    private String kind;
    @SerializedName("pages")
    private List<PageEntity> pages;
    @SerializedName("children")
    private List<CategoryEntity> children;

    /**
     * Converts to the domain form. Null strings become "". Null pages or children are replaced
     * with CollectionsKt.emptyList() rather than passed on as null. Children are converted recursively, one call per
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
            // Sizes the list to the page count. The output keeps input order, with one HelpPage
            // per PageEntity, duplicates included.
            helpPages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (PageEntity pageEntity : list) {
                helpPages.add(pageEntity.toDomain());
            }
        }
        if (helpPages == null) {
            helpPages = CollectionsKt.emptyList();
        }
        List<CategoryEntity> childEntities = this.children;
        List<FormActions> childCategories = null;
        if (childEntities != null) {
            childCategories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(childEntities, 10));
            for (CategoryEntity categoryEntity : childEntities) {
                // Example: a category with one child whose own children key is absent yields a
                // FormActions holding one child FormActions, and that child's list is empty.
                childCategories.add(categoryEntity.toDomain());
            }
        }
        if (childCategories == null) {
            childCategories = CollectionsKt.emptyList();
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
        if (!Intrinsics.areEqual(this.title, categoryEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, categoryEntity.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, categoryEntity.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pages, categoryEntity.pages)) {
            return false;
        }
        // List equality compares element by element, so for children it recurses through
        // CategoryEntity.equals at each nesting level.
        return Intrinsics.areEqual(this.children, categoryEntity.children);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h*31 plus each hash, with null counting as 0.
        // For id 3 and every other field null the result is 3*31^5 = 85,887,453.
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
