/*
 * Report screen that gathers nine selectable report items and a free-text description and passes
 * both to a presenter. onCreate inflates the layout, injects and attaches the presenter, passes
 * the vehicle id from the intent, wires click, focus and text listeners, and finally fills
 * reportItems. The presenter drives the screen back through the ReportView methods, for example to
 * toggle the send button, highlight the description or close the screen. Every item selection and
 * text edit calls updateReport with the current list and text, while both send buttons call
 * sendReport.
 */
package com.renrizo.app.uireport;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import appdi.AppComponentLocator;

import base.BaseActivity;

import com.renrizo.app.uireport.view.ReportItem;

import java.util.ArrayList;
import java.util.List;

import reportres.ReportColors;
import reportres.ReportDrawables;
import report.ReportItemListener;
import report.ReportLayouts;
import report.ReportPresenter;
import report.ReportTransitions;
import report.ReportView;

import reportbinding.ReportActivityBinding;

import reportdi.ReportComponent;

import app.ui.ActivityUtils;

public class ReportActivity extends BaseActivity implements ReportView, ReportItemListener {

    /**
     * Package-private, so ReportPresenterBinder in this package can assign it. Every listener
     * calls it directly, so it must be set before any of them fires.
     */
    ReportPresenter presenter;

    private ReportActivityBinding binding;
    private TextWatcher textWatcher;
    private OnFocusChangeListener focusListener;

    /**
     * Holds the items in first-to-ninth order. This list is passed to the presenter by
     * updateReport and sendReport.
     */
    private List<ReportItem> reportItems = new ArrayList<>();

    public ReportActivity() {
        super();

        // The listeners are created here but attached only in bindListeners. They read presenter
        // when they fire, so it may still be null at construction.
        this.focusListener = (v, hasFocus) -> onFocusChanged(v, hasFocus);

        this.textWatcher = new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // Text edits pass false as the third argument, while item selections pass true.
                presenter.updateReport(reportItems, s.toString(), false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        };
    }

    private void injectDependencies() {
        // inject must come before attachView, which reads the presenter field.
        ReportComponent.builder().appComponent(AppComponentLocator.from(getApplicationContext())).build().inject(this);

        presenter.attachView(this);
    }

    private void loadVehicleId() {
        // A missing extra gives -1.
        int vehicleId = getIntent().getIntExtra("VehicleId", -1);
        presenter.setVehicleId(vehicleId);
    }

    private void setupReportItems(){
        reportItems.add(binding.firstReportItem);
        reportItems.add(binding.secondReportItem);
        reportItems.add(binding.thirdReportItem);
        reportItems.add(binding.fourthReportItem);
        reportItems.add(binding.fifthReportItem);
        reportItems.add(binding.sixthReportItem);
        reportItems.add(binding.seventhReportItem);
        reportItems.add(binding.eighthReportItem);
        reportItems.add(binding.ninthReportItem);

        // Each item reports its selection back to onReportItemSelected.
        for (ReportItem reportItem : reportItems) {
            reportItem.setReportListener(this);
        }
    }

    private void bindListeners() {
        binding.toolbar.submitButton.setOnClickListener(view -> onSubmitClicked(view));
        // The toolbar send button and the bottom send button both end in sendDescription.
        binding.toolbar.sendButton.setOnClickListener(view -> onDescriptionEditorAction(view));
        binding.sendButton.setOnClickListener(view -> onSendClicked(view));
        binding.description.setOnFocusChangeListener(this.focusListener);
        binding.description.addTextChangedListener(this.textWatcher);

        ActivityUtils.setNavigationBarColor(this, ReportColors.navigation_bar);
    }

    private void onSubmitClicked(View view){
        submitReport();
    }

    private void onDescriptionEditorAction(View view){
        sendDescription();
    }

    private void onSendClicked(View view){
        sendDescription();
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        presenter.onDescriptionFocusChanged(hasFocus);
    }

    private void submitReport(){
        presenter.submit();
    }

    /**
     * Reads the description at click time, so the presenter always gets the current text.
     */
    private void sendDescription(){
        Editable editable = binding.description.getText();
        String text = editable.toString();
        presenter.sendReport(reportItems, text);
    }

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setDescriptionHighlighted(boolean highlighted) {
        binding.description.setBackgroundResource(highlighted ? ReportDrawables.description_highlighted : ReportDrawables.description_normal);
    }

    @Override
    public void onReportItemSelected(ReportItem reportItem) {
        Editable editable = binding.description.getText();
        String text = editable.toString();
        presenter.updateReport(reportItems, text, true);
    }

    @Override
    public void setSendVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's space in the toolbar.
        binding.toolbar.sendButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        binding.sendButton.setBackgroundResource(enabled ? ReportDrawables.send_enabled : ReportDrawables.send_disabled);
        binding.sendButton.setTextColor(getResources().getColor(enabled ? ReportColors.send_text_enabled : ReportColors.send_text_disabled));
        // Only setEnabled blocks clicks; the background and text colour only show the state.
        binding.sendButton.setEnabled(enabled);
    }

    @Override
    public void close() {
        // Closing goes through onBackPressed, so the custom back transition is played.
        onBackPressed();
    }

    @Override
    public void showLoading() {
        // Showing loading only hides the keyboard; this screen shows no progress view.
        ActivityUtils.hideKeyboard(this);
    }

    @Override
    public void focusDescription() {
        // Focus moves to the separate focusTarget view, not to the description field.
        binding.focusTarget.requestFocus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(ReportTransitions.back_enter, ReportTransitions.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindListeners and setupReportItems read its views.
        binding = DataBindingUtil.setContentView(this, ReportLayouts.report_activity);

        injectDependencies();
        loadVehicleId();
        bindListeners();
        setupReportItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in injectDependencies.
        presenter.detachView();
    }

}
