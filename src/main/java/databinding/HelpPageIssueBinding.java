/*
 * Declares the data-binding base for the issue form layout. It keeps final references to the
 * form's buttons, text fields, attachment list and container, and leaves every variable setter
 * abstract for a subclass to implement. The protected m-fields start as null under Java defaults
 * and nothing here assigns them, so both getters return null until a subclass does.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import attachment.HelpPageAttachmentListAdapter;
import app.help.HelpPageView;
import help.FormActions;
import help.HelpPageDetails;
import app.model.User;

public abstract class HelpPageIssueBinding extends ViewDataBinding {
  protected HelpPageAttachmentListAdapter mSettingsModel;

  protected Boolean mIssueFlag;

  protected androidx.databinding.ObservableField<String> mIssueDetails;

  protected HelpPageDetails mPageModel;

  protected FormActions mIssueModel;

  protected HelpPageView mNetworkModel;

  protected androidx.databinding.ObservableField<String> mIssueTitle;

  protected User mCardModel;

  public final Button cancelButton;

  public final RecyclerView issueRecyclerView;

  public final EditText issueEditText;

  public final ConstraintLayout issueLayout;

  public final EditText issueSubjectEditText;

  public final Button submitButton;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields with it.
   * The views are stored without a null check, so the public fields hold exactly what the subclass
   * passes.
   */
  protected HelpPageIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, RecyclerView issueRecyclerView, EditText issueEditText,
      TextView rvTitle, ConstraintLayout issueLayout, EditText issueSubjectEditText,
      Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.issueRecyclerView = issueRecyclerView;
    this.issueEditText = issueEditText;
    this.issueLayout = issueLayout;
    this.issueSubjectEditText = issueSubjectEditText;
    this.submitButton = submitButton;
  }

  public abstract void setSettingsModel(HelpPageAttachmentListAdapter settingsModel);

  public abstract void setIssueModel(FormActions issueModel);

  public abstract void setNetworkModel(HelpPageView networkModel);

  public abstract void setIssueDetails(androidx.databinding.ObservableField<String> issueDetails);

  public abstract void setIssueFlag(Boolean issueFlag);

  public abstract void setIssueTitle(androidx.databinding.ObservableField<String> issueTitle);

  public abstract void setPageModel(HelpPageDetails pageModel);

  public abstract void setCardModel(User cardModel);

  /**
   * Returns the observable holder itself rather than its string; callers read it with get() or
   * watch it with addOnPropertyChangedCallback.
   */
  public androidx.databinding.ObservableField<String> getIssueTitle() {
    return mIssueTitle;
  }

  public androidx.databinding.ObservableField<String> getIssueDetails() {
    return mIssueDetails;
  }
}
