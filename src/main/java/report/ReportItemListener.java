package report;

import reportres.ReportListener;

/**
 * The report screen's side of the item callback, so that it can be handed to each ReportItem.
 */
public interface ReportItemListener extends ReportListener {
}
