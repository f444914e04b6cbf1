package support;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import knowledgebase.CategoryEntity;

/**
 * The help categories of a network, each with its pages and nested categories.
 */
public final class CategoryHierarchyEntity {

    @SerializedName("categories")
    private List<CategoryEntity> categories;

    public final List<CategoryEntity> getCategories() {
        return this.categories;
    }
}
