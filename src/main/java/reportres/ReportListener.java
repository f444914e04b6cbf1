package reportres;

import com.renrizo.app.uireport.view.ReportItem;

/**
 * Told each time a report item is toggled; the item already holds its new selection state.
 */
public interface ReportListener {
    void onReportItemSelected(ReportItem reportItem);
}
