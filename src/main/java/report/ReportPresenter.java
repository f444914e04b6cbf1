package report;

import android.text.TextUtils;

import com.renrizo.app.R;
import com.renrizo.app.uireport.view.ReportItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import app.mobility.model.Vehicle;
import app.report.ReportApi;

import mvp.BasePresenter;

/**
 * Collects the checked problems and the description for one vehicle and sends them as a report.
 * The problems go out as the checked types' keys joined by commas.
 */
public class ReportPresenter extends BasePresenter<ReportView> {
    private final ReportApi reportApi;
    private int vehicleId = -1;
    private List<ReportItem> reportItems = new ArrayList<>();
    private String description = "";
    private Disposable sendDisposable;

    public ReportPresenter(ReportApi reportApi) {
        this.reportApi = reportApi;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Keeps the items and the description for submit. Sending is enabled once a problem is
     * checked. Selecting an item also takes the focus off the description; a text edit does not.
     */
    public void updateReport(List<ReportItem> reportItems, String description, boolean itemSelected) {
        this.reportItems = reportItems;
        this.description = description;
        view.setSendEnabled(!getProblems(reportItems).isEmpty());
        if (itemSelected) {
            view.focusDescription();
        }
    }

    /**
     * The description is highlighted, and the toolbar send button shown, while it has the focus.
     */
    public void onDescriptionFocusChanged(boolean hasFocus) {
        view.setDescriptionHighlighted(hasFocus);
        view.setSendVisible(hasFocus);
    }

    /**
     * Sends the items and description last passed to updateReport.
     */
    public void submit() {
        sendReport(reportItems, description);
    }

    /**
     * Nothing is sent while no problem is checked. An empty description is left out of the
     * request.
     */
    public void sendReport(List<ReportItem> reportItems, String description) {
        List<String> problems = getProblems(reportItems);
        if (problems.isEmpty()) {
            return;
        }
        view.showLoading();

        String serviceValues = TextUtils.join(",", problems);
        Single<Vehicle> request = description == null || description.trim().isEmpty()
                ? reportApi.sendReport2(vehicleId, serviceValues)
                : reportApi.sendReportWithDescription(vehicleId, serviceValues, description);

        disposeSend();
        sendDisposable = request.subscribe(this::onReportSent, this::onReportError);
    }

    /**
     * Keys of the checked items, in list order.
     */
    private List<String> getProblems(List<ReportItem> reportItems) {
        List<String> problems = new ArrayList<>();
        for (ReportItem reportItem : reportItems) {
            if (reportItem.isSelected()) {
                problems.add(reportItem.getType().getKey());
            }
        }
        return problems;
    }

    /**
     * The returned vehicle is not read; the screen closes.
     */
    private void onReportSent(Vehicle vehicle) {
        view.close();
    }

    /**
     * A failed connection shows the connection message; any other failure the generic one.
     */
    private void onReportError(Throwable throwable) {
        view.showMessage(throwable instanceof IOException ? R.string.connection_error : R.string.an_error_has_occurred);
    }

    private void disposeSend() {
        if (sendDisposable != null) {
            sendDisposable.dispose();
            sendDisposable = null;
        }
    }

    /**
     * A request still running is dropped, so its result never reaches a detached view.
     */
    @Override
    public void detachView() {
        disposeSend();
        super.detachView();
    }
}
