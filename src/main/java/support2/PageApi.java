package support2;

import bi.g_2;

import pk.GET;
import pk.Path;
import pk.Query;

import support.CategoryHierarchyEntity;
import knowledgebase.PageDetailsEntity;

public interface PageApi {

    /**
     * page_id fills the path segment and network_id goes in the query string.
     */
    @GET("pages/{page_id}")
    g_2<PageDetailsEntity> getPage(
            @Path("page_id") int pageId,
            @Query("network_id") int networkId);

    /**
     * network_id is a query parameter, as in getPage.
     */
    @GET("categories/hierarchy_with_info")
    g_2<CategoryHierarchyEntity> getCategoryHierarchy(
            @Query("network_id") int networkId);
}
