/*
 * Sends a vehicle issue report, with or without a free-text description, and emits the updated
 * vehicle once.
 */
package app.report;

import io.reactivex.Single;

import app.mobility.model.Vehicle;

public interface ReportApi {

    Single<Vehicle> sendReportWithDescription(int vehicleId,
                                              final String serviceValues, final String description);

    Single<Vehicle> sendReport2(int vehicleId, final String serviceValues);
}
