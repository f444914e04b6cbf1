/*
 * Presenter for a help list: it pushes items, a title and one of two layouts to its view, and the
 * boolean remote flag "feature_new_help" picks both the title and the layout. showHelpItems sends
 * every item, then sets the title. Retry, click and error calls go straight to the view. None of
 * these methods checks view for null, so they need an attached view.
 */
package help;

import app.network4.Network;
import app.remoteconfig.RemoteConfigManager;
import com.renrizo.app.R;
import java.util.List;
import mvp.BasePresenter;

public class HelpPresenter extends BasePresenter<HelpView> {

    private RemoteConfigManager featureFlags;

    HelpPresenter(RemoteConfigManager featureFlags) {
        this.featureFlags = featureFlags;
    }

    private void updateHelpTitle() {
        // The flag is read again on each call. True gives R.string.help and false gives
        // R.string.faq.
        boolean isNewHelp = featureFlags.getConfigValue("feature_new_help").asBoolean();
        view.setTitle(isNewHelp ? R.string.help : R.string.faq);
    }

    public void showHelpItems(List<Network> list) {
        // A null list returns early, so the view is not touched and the title is not updated
        // either.
        if (list == null) {
            return;
        }

        view.setEmptyVisible(list.size() > 0);

        for (Network item : list) {
            view.showItem(item);
        }

        // The title is set only after the items have been shown.
        updateHelpTitle();
    }

    public void applyHelpLayout() {
        boolean isNewHelp = featureFlags.getConfigValue("feature_new_help").asBoolean();
        if (isNewHelp) {
            view.showNewHelpLayout();
        } else {
            view.showOldHelpLayout();
        }
    }

    public void onRetry() {
        view.showContent();
    }

    public void onItemClicked(int position) {
        view.showSelection(position);
    }

    public void showErrorState() {
        view.showError();
    }
}
