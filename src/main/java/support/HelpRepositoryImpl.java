package support;

import bi.g_2;

import domain.FormActions;
import domain.HelpPageDetails;

import knowledgebase.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

import kj.i_2;

import support2.PageApi;

import zi.l_2;

public final class HelpRepositoryImpl implements HelpRepository {

    private final PageApi helpApi;

    public HelpRepositoryImpl(PageApi helpApi) {
        i_2.e(helpApi, "helpApi");
        this.helpApi = helpApi;
    }

    /** Loads the help categories of a network and maps each of them to its domain object. */
    @Override
    public g_2<List<FormActions>> getStructure(final int networkId) {
        g_2<List<FormActions>> single = helpApi
                .getStructure(networkId)
                .S(response -> {
                    List<CategoryEntity> categories = response.getCategories();
                    // A new list is built with one domain object per category, in response order.
                    List<FormActions> result = new ArrayList<>(l_2.n(categories, 10));
                    for (CategoryEntity categoryEntity : categories) {
                        result.add(categoryEntity.mapToDomain());
                    }
                    return result;
                });
        return single;
    }

    @Override
    public g_2<HelpPageDetails> getPage(final int pageId, final int networkId) {
        g_2<HelpPageDetails> single = helpApi
                .getPage(pageId, networkId)
                .S(it -> it.mapToDomain());
        return single;

    }
}
