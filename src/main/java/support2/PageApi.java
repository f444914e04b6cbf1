/*
 * Declares two Retrofit GET endpoints, each returning an RxJava Observable of a parsed entity and
 * each scoped by a network id query parameter.
 */
package support2;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import support.CategoryHierarchyEntity;
import knowledgebase.PageDetailsEntity;

public interface PageApi {

    /**
     * getPage(7, 3) requests pages/7?network_id=3 against the client's base URL.
     */
    @GET("pages/{page_id}")
    Observable<PageDetailsEntity> getPage(
            @Path("page_id") int pageId,
            @Query("network_id") int networkId);

    @GET("categories/hierarchy_with_info")
    Observable<CategoryHierarchyEntity> getCategoryHierarchy(
            @Query("network_id") int networkId);
}
