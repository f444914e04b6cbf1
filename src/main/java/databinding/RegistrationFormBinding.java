/*
 * Data binding for a help-page form with two text inputs, a submit button, a cancel button, an
 * attachments group and a header. Each setter stores a variable, sets its dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and reapplies only those
 * views whose mask overlaps the bits. The two observable text fields are two-way: text watchers
 * copy edited text back into them, and their own changes return through onFieldChange to mark bits
 * again. Button clicks reach onPositionClick with a small integer id.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.click.PositionClickListener;
import app.help.HelpPageView;
import app.model.User;
import app.ui.ViewBindingsKt;
import attachment.HelpPageAttachmentListAdapter;
import com.renrizo.app.R;
import help.FormActions;
import help.HelpPageDetails;
import ui2.ButtonStateKt;

public class RegistrationFormBinding extends HelpPageIssueBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array: 6
     * for the header and 7 for the attachments list, so mapBindings can fill them in.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_text_view, 6);
        sViewsWithIds.put(R.id.attachments_recycler_view, 7);
    }

    @NonNull
    private final Group mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Two-way write-back: reads the current text of issueEditText and stores it in the
            // issueTitle field; while no field has been set, the text is dropped.
            String emailFocused = BindingAdapters.getTextString(issueEditText);

            androidx.databinding.ObservableField<String> emailGetter = mIssueTitle;
            if (emailGetter != null) {
                emailGetter.set(emailFocused);
            }
        }
    };
    /**
     * Same pattern for issueSubjectEditText, writing its text into the issueDetails field.
     */
    private androidx.databinding.InverseBindingListener confirmEmailTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmEmailFocused = BindingAdapters.getTextString(issueSubjectEditText);

            androidx.databinding.ObservableField<String> confirmEmailFocusedGetter = mIssueDetails;
            if (confirmEmailFocusedGetter != null) {
                confirmEmailFocusedGetter.set(confirmEmailFocused);
            }
        }
    };
    /**
     * Bits: 0x1 issueTitle, 0x2 the penalty observable, 0x4 issueDetails, 0x8 issueModel, 0x10
     * issueFlag, 0x20 pageModel, 0x40 settingsModel, 0x80 cardModel, 0x100 networkModel, 0x200
     * full rebind. Starting at -1 marks every bit, so hasPendingBindings is true before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public RegistrationFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // Eight slots: 0 to 5 are the tagged views cast in the next constructor, and 6 and 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RegistrationFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields: 0 is issueTitle, 1 is the penalty flag and 2
        // is issueDetails, matching the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.EditText) bindings[2]
                , (android.widget.Button) bindings[5]
        );
        this.submitButton.setTag(null);
        this.issueEditText.setTag(null);
        this.issueLayout.setTag(null);
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.issueSubjectEditText.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new PositionClickListener(this, 1);
        // The integers become the viewId that onPositionClick switches on: 1 for mCallback10,
        // which goes on submitButton, and 2 for mCallback9, which goes on cancelButton.
        mCallback9 = new PositionClickListener(this, 2);
        // Sets the full-rebind bit so that the first executeBindings attaches the listeners and
        // applies every view state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 lies inside every mask checked in executeBindings, so
            // this bit alone makes every branch run.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateRegistration; any other id returns
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeEmail((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeConfirmEmail((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange helper marks its variable's bit only for fieldId 0, the id an observable
     * reports when its whole value changes; returning true asks the base class to rebind, while
     * other field ids are ignored.
     */
    private boolean onChangeSwitch(androidx.databinding.ObservableBoolean Switch, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmail(androidx.databinding.ObservableField<String> email, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfirmEmail(androidx.databinding.ObservableField<String> confirmEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so changes that arrive
        // during the pass set fresh bits for the next rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> issueTitle = mIssueTitle;
        Boolean issueFlag = mIssueFlag;
        HelpPageDetails pageModel = mPageModel;
        HelpPageAttachmentListAdapter settingsModel = mSettingsModel;
        User cardModel = mCardModel;
        androidx.databinding.ObservableField<String> issueDetails = mIssueDetails;
        int hubModelHiddenVisibility = View.GONE;
        // 0x295 covers issueTitle, issueDetails, issueFlag, cardModel and full rebind. For
        // example, after setIssueTitle only 0x1 is set: this block runs, the 0x281 check below
        // updates issueEditText's validation, the 0x295 check updates the cancel button, and the
        // 0x280 visibility update is skipped.
        long issueTitleCardModelFlags = dirtyFlags & 0x295L;
        String issueTitleGet;
        String issueDetailsGet;
        int issueEditTextVisibility;
        String issueEditTextRegEx;
        String cancelButtonRegEx;

        if (issueTitleCardModelFlags != 0) {
            if (issueTitle != null) {
                issueTitleGet = issueTitle.get();
            } else {
                issueTitleGet = null;
            }
            boolean cardModelJavaLangObjectNull;
            if (cardModel == null) {
                cardModelJavaLangObjectNull = true;
            } else {
                cardModelJavaLangObjectNull = false;
            }

            if (issueTitleCardModelFlags != 0) {
                if (cardModelJavaLangObjectNull) {
                    // The bits from 0x400 upward record which branch was taken; they live only in
                    // the local copy and never reach mDirtyFlags.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x280L) != 0) {
                if (cardModelJavaLangObjectNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (cardModelJavaLangObjectNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            if (issueDetails != null) {
                issueDetailsGet = issueDetails.get();
            } else {
                issueDetailsGet = null;
            }

            // Without a card model the e-mail pattern applies
            cancelButtonRegEx = cardModelJavaLangObjectNull
                    ? cancelButton.getResources().getString(R.string.email_reg_ex) : null;
            // The input is hidden only when a card model exists and the pass was driven by 0x80 or
            // 0x200; otherwise it is visible. The value is applied only under that same mask.
            issueEditTextVisibility = (dirtyFlags & 0x280L) != 0 && !cardModelJavaLangObjectNull
                    ? View.GONE : View.VISIBLE;
            // The e-mail pattern is chosen only when the title, card-model or full-rebind bits
            // drove the pass and there is no card model; otherwise null is handed to
            // setValidationState.
            issueEditTextRegEx = (dirtyFlags & 0x281L) != 0 && cardModelJavaLangObjectNull
                    ? issueEditText.getResources().getString(R.string.email_reg_ex) : null;
        } else {
            // These defaults are never applied, because every view update that reads them is
            // guarded by a mask inside 0x295.
            issueTitleGet = null;
            issueEditTextRegEx = null;
            issueDetailsGet = null;
            cancelButtonRegEx = null;
            issueEditTextVisibility = 0;
        }

        boolean issueFlagUnboxed;
        // 0x2d7 is the union of 0x252 and 0x295, the masks of the two button-state updates that
        // read issueFlag, so the flag is unboxed whenever either update may run; a null flag
        // becomes false.
        if ((dirtyFlags & 0x2d7L) != 0) {
            issueFlagUnboxed = ViewDataBinding.safeUnbox(issueFlag);
        } else {
            issueFlagUnboxed = false;
        }

        long pageModelFlags = dirtyFlags & 0x220L;
        int issueLayoutVisibility;
        int mboundView3Visibility;
        if (pageModelFlags != 0) {
            boolean isPageModelCommunityModel;
            boolean isPageModelHubModel;
            // With no page model, both checks read false, so the message-form layout and the
            // attachments group both end up gone.
            if (pageModel != null) {
                isPageModelCommunityModel = pageModel.isAllowAttachments();
                isPageModelHubModel = pageModel.isShowMessageForm();
            } else {
                isPageModelHubModel = false;
                isPageModelCommunityModel = false;
            }
            if (pageModelFlags != 0) {
                if (isPageModelCommunityModel) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x220L) != 0) {
                if (isPageModelHubModel) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            issueLayoutVisibility = isPageModelHubModel ? View.VISIBLE : hubModelHiddenVisibility;
            mboundView3Visibility = isPageModelCommunityModel ? View.VISIBLE : View.GONE;
        } else {
            issueLayoutVisibility = 0;
            mboundView3Visibility = 0;
        }

        // 0x252 covers settingsModel, its penalty observable, issueFlag and full rebind, which are
        // the inputs of the submit button's state.
        long settingsModelFlags = dirtyFlags & 0x252L;
        boolean settingsModelPenaltyGet;
        if (settingsModelFlags != 0) {
            androidx.databinding.ObservableBoolean settingsModelPenalty;
            if (settingsModel != null) {
                settingsModelPenalty = settingsModel.getPenalty();
            } else {
                settingsModelPenalty = null;
            }
            // Registers the penalty observable as local field 1, so its later changes reach
            // onChangeSwitch and mark 0x2; a null settings model registers null.
            updateRegistration(1, settingsModelPenalty);

            if (settingsModelPenalty != null) {
                settingsModelPenaltyGet = settingsModelPenalty.get();
            } else {
                settingsModelPenaltyGet = false;
            }
        } else {
            settingsModelPenaltyGet = false;
        }

        // Listeners and text watchers are attached only on a full rebind, which comes from
        // invalidateAll, so ordinary variable changes do not attach them again.
        if ((dirtyFlags & 0x200L) != 0) {
            this.submitButton.setOnClickListener(mCallback10);
            BindingAdapters.setTextWatcher(this.issueEditText, null, null, null, emailTextWatcher);
            BindingAdapters.setTextWatcher(this.issueSubjectEditText, null, null, null, confirmEmailTextWatcher);
            this.cancelButton.setOnClickListener(mCallback9);
        }
        if (settingsModelFlags != 0) {
            ButtonStateKt.setButtonState(submitButton, settingsModelPenaltyGet, issueFlagUnboxed);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.issueEditText.setVisibility(issueEditTextVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            ViewBindingsKt.setValidationState(issueEditText, issueTitleGet, issueEditTextRegEx);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.issueLayout.setVisibility(issueLayoutVisibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            ViewBindingsKt.setValidationState(issueSubjectEditText, issueDetailsGet, issueSubjectEditText.getResources().getString(R.string.help_message_reg_ex));
        }
        if ((dirtyFlags & 0x295L) != 0) {
            // The cancel button's state combines both texts, each with its own pattern, plus
            // issueFlag; when a card model exists, cancelButtonRegEx is null.
            ButtonStateKt.setEmailButtonState(cancelButton, issueTitleGet, cancelButtonRegEx, issueDetailsGet, cancelButton.getResources().getString(R.string.help_message_reg_ex), issueFlagUnboxed);
        }
    }

    @Override
    public final void onPositionClick(int viewId, View view) {
        switch (viewId) {
            case 1: {
                boolean networkModelJavaLangObjectNull = false;

                HelpPageView networkModel = mNetworkModel;

                // The flag is true when a network model exists; with none set, the click is
                // ignored.
                networkModelJavaLangObjectNull = (networkModel) != (null);
                if (networkModelJavaLangObjectNull) {
                    networkModel.dismissDialog();
                }
                break;
            }
            case 2: {
                boolean networkModelJavaLangObjectNull = false;

                HelpPageView networkModel = mNetworkModel;
                FormActions issueModel = mIssueModel;
                androidx.databinding.ObservableField<String> issueTitle = mIssueTitle;
                androidx.databinding.ObservableField<String> issueDetails = mIssueDetails;
                HelpPageDetails pageModel = mPageModel;
                String issueTitleGet = null;
                String issueDetailsGet = null;

                networkModelJavaLangObjectNull = (networkModel) != (null);
                boolean issueTitleJavaLangObjectNotNull = false;
                issueTitleJavaLangObjectNotNull = (issueTitle) != (null);

                // showReportResult runs only when the network model and both text fields exist;
                // pageModel and issueModel may be null and are passed as they are, and a field
                // holding no text passes null.
                if ((networkModelJavaLangObjectNull) && (issueTitleJavaLangObjectNotNull)) {
                    issueTitleGet = issueTitle.get();
                    boolean issueDetailsJavaLangObjectNotNull = false;
                    issueDetailsJavaLangObjectNotNull = (issueDetails) != (null);
                    if (issueDetailsJavaLangObjectNotNull) {
                        issueDetailsGet = issueDetails.get();
                        networkModel.showReportResult(pageModel, issueModel, issueTitleGet, issueDetailsGet);
                    }
                }
                break;
            }
        }
    }

    /**
     * Each setter stores its variable, ORs in its bit, notifies its property id and requests a
     * rebind; 0x40 falls inside the 0x252 submit-button mask.
     */
    @Override
    public void setSettingsModel(@Nullable HelpPageAttachmentListAdapter SettingsModel) {
        this.mSettingsModel = SettingsModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setIssueModel(@Nullable FormActions IssueModel) {
        // Bit 0x8 is in no mask that executeBindings checks, so issueModel affects no view and is
        // read only when the click with id 2 arrives.
        this.mIssueModel = IssueModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setNetworkModel(@Nullable HelpPageView NetworkModel) {
        // Bit 0x100 is likewise outside every mask; the network model is read only inside
        // onPositionClick, for both click ids.
        this.mNetworkModel = NetworkModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setIssueTitle(@Nullable androidx.databinding.ObservableField<String> IssueTitle) {
        // Registering the field as local field 0 makes its later set() calls mark 0x1 through
        // onChangeEmail, in addition to the 0x1 set here for the replacement itself.
        updateRegistration(0, IssueTitle);
        this.mIssueTitle = IssueTitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setIssueFlag(@Nullable Boolean IssueFlag) {
        this.mIssueFlag = IssueFlag;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setIssueDetails(@Nullable androidx.databinding.ObservableField<String> IssueDetails) {
        // Local field 2 links this field to onChangeConfirmEmail, which marks 0x4 on each later
        // change.
        updateRegistration(2, IssueDetails);
        this.mIssueDetails = IssueDetails;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setPageModel(@Nullable HelpPageDetails PageModel) {
        this.mPageModel = PageModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setCardModel(@Nullable User cardModel) {
        // 0x80 lies in the 0x295, 0x280 and 0x281 masks, so a new card model rechecks the input's
        // visibility, its pattern and the cancel button.
        this.mCardModel = cardModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

}
