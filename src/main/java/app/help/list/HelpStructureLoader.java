/*
 * Loads the help structure for a network id from HelpRepository and wraps the returned category
 * list in a HelpMainCategory.
 */
package app.help.list;

import help.FormActions;
import helpcontent.HelpMainCategory;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import support.HelpRepository;

public final class HelpStructureLoader {
    private final HelpRepository repository;

    public HelpStructureLoader(HelpRepository helpRepository) {
        Intrinsics.checkNotNullParameter(helpRepository, "helpRepository");
        this.repository = helpRepository;
    }

    private static final HelpMainCategory wrapMainCategory(List list) {
        Intrinsics.checkNotNullParameter(list, "it");
        return new HelpMainCategory(list);
    }

    public final Single<HelpMainCategory> loadStructure(int networkId) {
        // singleOrError treats the repository stream as exactly one list. It errors if the stream
        // completes without an item or emits more than one.
        Single<List<FormActions>> structure = this.repository.getStructure(networkId).singleOrError();
        Single<HelpMainCategory> mainCategory = structure.map(HelpStructureLoader::wrapMainCategory);
        Intrinsics.checkNotNullExpressionValue(mainCategory, "helpRepository\n                    .getStructure(networkId)\n                    .map { HelpMainCategory(it) }");
        return mainCategory;

    }
}
