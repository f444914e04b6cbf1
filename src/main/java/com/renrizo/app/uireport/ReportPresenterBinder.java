/*
 * Assigns a presenter to a ReportActivity's package-private field from code outside the activity.
 */
package com.renrizo.app.uireport;

import report.ReportPresenter;

public final class ReportPresenterBinder {
    public static void bindPresenter(final ReportActivity reportActivity, ReportPresenter presenter){
        reportActivity.presenter = presenter;
    }
}
