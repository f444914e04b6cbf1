/*
 * Presenter that tells its SelectedPlanView to show the invalid SSO account error string.
 */
package app.plan;

import com.renrizo.app.R;

import mvp.BasePresenter;

public class SelectedPlanPresenter extends BasePresenter<SelectedPlanView> {
    
    public void showInvalidSsoAccountError() {
        view.showErrorMessage(R.string.selected_plan_requires_valid_sso_account_id);
    }
}
