/*
 * View contract the prompt presenter drives: button text, description text and colour, and button
 * state.
 */
package prompt;

import mvp.BaseListView;

public interface PromptView extends BaseListView {
    void setButton(String text);
    void setDescription(String value);
    void setDescriptionColor(int color);
    void setButtonEnabled(boolean enabled);
    void setButtonVisible(boolean visible);
}
