package repository;

import app.api.ApiService;
import app.mobility.model.SearchResult;
import app.search.entity.SearchResultEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Searches the service for vehicles, hubs and streets matching a query.
 */
public class SearchRepository {
    private final ApiService webService;

    public SearchRepository(ApiService webService) {
        this.webService = webService;
    }

    /**
     * One result from api/search, delivered on the main thread.
     */
    public Observable<SearchResult> search(String query) {
        return webService.search(query)
                .map(SearchResultEntity::mapToDomain)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
