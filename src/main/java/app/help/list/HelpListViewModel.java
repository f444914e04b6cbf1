/*
 * Supplies the help list screen with its rows and top notifications as LiveData. loadCategory
 * first builds rows from the node it is given, and only when that yields nothing does it ask
 * HelpStructureLoader for the whole structure by network id. While that Single runs, a loading
 * notification is shown; on success the notification is cleared and the root categories are
 * published, and on failure an error notification is set. Subscriptions are held in disposables,
 * which onCleared disposes so results arriving afterwards are dropped.
 */
package app.help.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renrizo.app.uitopnotification.TopNotification;

import help.FormActions;
import helpcontent.HelpMainCategory;
import helpcontent.HelpNode;
import help.HelpPage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import notification.NotificationParams;

public final class HelpListViewModel extends ViewModel {
    private final CompositeDisposable disposables;

    private final HelpStructureLoader loadStructureUseCase;

    private final MutableLiveData<List<HelpListItem>> items;
    private final MutableLiveData<NotificationParams> notifications;


    public HelpListViewModel(HelpStructureLoader helpListLoadStructureUseCase) {

        this.loadStructureUseCase = helpListLoadStructureUseCase;
        this.disposables = new CompositeDisposable();

        this.items = new MutableLiveData<>();
        this.notifications = new MutableLiveData<>();

    }

    /**
     * Maps a node to rows. A HelpMainCategory gives one HelpListCategory per category, a
     * FormActions gives its child categories followed by its pages, and any other node gives an
     * empty list. For example, a FormActions with 2 children and 3 pages yields 5 rows, with the 2
     * categories first.
     */
    private List<HelpListItem> buildItems(HelpNode menuItem) {
        List<HelpListItem> fromCollections;
        if (menuItem instanceof HelpMainCategory) {
            fromCollections = new ArrayList<>();
            for (Object category : ((HelpMainCategory)menuItem).getCategories()) {
                fromCollections.add(new HelpListCategory((FormActions)category));
            }
            return fromCollections;
        }
        if (menuItem instanceof FormActions) {
            FormActions helpCategory = (FormActions)menuItem;
            Iterable subcategories = helpCategory.getChildren();
            // collectionSizeOrDefault uses the iterable's size when it is a Collection and 10
            // otherwise; the value only presizes the list.
            Collection categoryItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(subcategories, 10));
            for (Object subcategory : subcategories) {
                categoryItems.add(new HelpListCategory((FormActions)subcategory));
            }
            Iterable pages = helpCategory.getPages();
            Collection pageItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(pages, 10));
            for (Object page : pages) {
                // Each page entry keeps this category, so its equality depends on the category as
                // well.
                pageItems.add(new HelpListPage((HelpPage)page, helpCategory));
            }
            return CollectionsKt.plus(categoryItems, pageItems);
        }
        return CollectionsKt.emptyList();
    }

    private void onLoadStarted(Disposable disposable) {
        this.showLoadingNotice();
    }

    private void onStructureLoaded(HelpMainCategory menuItem) {
        HelpMainCategory structure = menuItem;
        Intrinsics.checkNotNullExpressionValue(structure, "it");
        this.publishStructure(structure);
    }

    private void onStructureError(Throwable throwable) {
        Throwable throwable2 = throwable;
        Intrinsics.checkNotNullExpressionValue(throwable2, "it");
        this.showErrorNotice(throwable2);
    }

    private void showErrorNotice(Throwable e) {
        this.notifications.setValue(new TopNotification.Builder().setType(21).build());
    }

    private void showLoadingNotice() {
        this.notifications.setValue(new TopNotification.Builder().setType(10).build());
    }

    private void publishStructure(HelpMainCategory menuItem) {
        // Clears the loading notification before the rows are published.
        this.notifications.setValue(null);
        this.items.setValue(this.buildItems(menuItem));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposables.dispose();
    }

    public final LiveData<List<HelpListItem>> getItems() {
        return this.items;
    }

    public final LiveData<NotificationParams> getNotifications() {
        return this.notifications;
    }

    public final void loadCategory(int networkId, HelpNode menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "category");
        Collection collection = (Collection)this.getItems().getValue();
        boolean shouldStartLoading = true;
        // A non-empty current list returns early, so repeated calls neither rebuild the rows nor
        // start a second load; a null or empty list lets loading go ahead.
        if (collection != null && !collection.isEmpty()) {
            shouldStartLoading = false;
        }
        if (!shouldStartLoading) return;

        List<HelpListItem> helpItems = buildItems(menuItem);
        // An empty build falls back to fetching the whole structure. This happens for a node that
        // is neither HelpMainCategory nor FormActions, or for a category with no children and no
        // pages.
        if (helpItems.isEmpty()) {
            // observeOn moves the success and error callbacks to the main thread, which
            // LiveData.setValue requires. doOnSubscribe shows the loading notice as the
            // subscription starts.
            this.disposables.add(
                    this
                            .loadStructureUseCase
                            .loadStructure(networkId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(this::onLoadStarted)
                            .subscribe(this::onStructureLoaded, this::onStructureError)
            );
        } else {
            this.items.setValue(helpItems);
        }

    }
}
