package support;

import io.reactivex.Observable;

import help.FormActions;
import help.HelpPageDetails;

import knowledgebase.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import support2.PageApi;

import kotlin.collections.CollectionsKt;

public final class HelpRepositoryImpl implements HelpRepository {

    private final PageApi helpApi;

    public HelpRepositoryImpl(PageApi helpApi) {
        Intrinsics.checkNotNullParameter(helpApi, "helpApi");
        this.helpApi = helpApi;
    }

    /** Loads the help categories of a network and maps each of them to its domain object. */
    @Override
    public Observable<List<FormActions>> getStructure(final int networkId) {
        Observable<List<FormActions>> single = helpApi
                .getCategoryHierarchy(networkId)
                .map(response -> {
                    List<CategoryEntity> categories = response.getCategories();
                    // collectionSizeOrDefault returns the list's size here, since categories is a
                    // collection; 10 would apply only to a non-collection iterable.
                    List<FormActions> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
                    for (CategoryEntity categoryEntity : categories) {
                        result.add(categoryEntity.toDomain());
                    }
                    return result;
                });
        return single;
    }

    @Override
    public Observable<HelpPageDetails> getPage(final int pageId, final int networkId) {
        Observable<HelpPageDetails> single = helpApi
                .getPage(pageId, networkId)
                .map(it -> it.toDomain());
        return single;

    }
}
