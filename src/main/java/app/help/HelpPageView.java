/*
 * Screen callbacks that show a report outcome and dismiss a dialog.
 */
package app.help;

import help.FormActions;
import help.HelpPageDetails;

public interface HelpPageView {

	void showReportResult(HelpPageDetails page, FormActions action, String date, String recordId);

	void dismissDialog();
}
