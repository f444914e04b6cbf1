/*
 * Builds HelpListViewModel instances for ViewModelProvider, giving each one the same
 * HelpStructureLoader that was passed at construction.
 */
package app.help.list;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class HelpListViewModelFactory implements ViewModelProvider.Factory {
    private final HelpStructureLoader loadStructureUseCase;

    public HelpListViewModelFactory(HelpStructureLoader helpListLoadStructureUseCase) {
        Intrinsics.checkNotNullParameter(helpListLoadStructureUseCase, "helpListLoadStructureUseCase");
        this.loadStructureUseCase = helpListLoadStructureUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "modelClass");
        // Accepts HelpListViewModel or any superclass of it, such as ViewModel, because the check
        // asks whether the requested class can hold a HelpListViewModel. Any other class throws.
        if (!clazz.isAssignableFrom(HelpListViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new HelpListViewModel(this.loadStructureUseCase);
    }
}
