/*
 * Display contract the help presenter drives: title resource, content and error states, each item,
 * selection and layout variant.
 */
package help;

import app.network4.Network;
import mvp.BaseListView;

public interface HelpView extends BaseListView {
    void setTitle(int titleResId);

    void showContent();

    void showError();

    void setEmptyVisible(boolean visible);

    void showItem(Network item);

    void showSelection(int position);

    void showNewHelpLayout();

    void showOldHelpLayout();
}
