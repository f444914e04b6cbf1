/*
 * Implements report sending over ApiService. Each method calls one service endpoint, takes its
 * single emission, maps the returned entity to the domain Vehicle and delivers the result on the
 * Android main thread.
 */
package app.report;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api.ApiService;
import app.mobility.model.Vehicle;
import app.vehicle2.VehicleEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ReportRepository implements ReportApi {
    private final ApiService webService;

    public ReportRepository(ApiService webService) {
        // Throws at once on a null service rather than failing on the first report.
        Intrinsics.checkNotNullParameter(webService, "webService");
        this.webService = webService;
    }

    @Override
    public Single<Vehicle> sendReportWithDescription(int vehicleId,
                                                     String serviceValues, String description) {
        Intrinsics.checkNotNullParameter(serviceValues, "serviceValues");
        Intrinsics.checkNotNullParameter(description, "description");
        // singleOrError turns an empty stream, or one with several items, into an error, so
        // subscribers get exactly one Vehicle or a failure. Mapping runs before observeOn, so it
        // happens on the thread the service emits on; only the subscriber callbacks move to the
        // main thread.
        final Single<Vehicle> result = webService
                .reportVehicleIssue(vehicleId, serviceValues, description).singleOrError()
                .map(VehicleEntity::mapToDomain)
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .sendReport(vehicleId, serviceValues, description)\n                    .map(VehicleEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    @Override
    public Single<Vehicle> sendReport2(int vehicleId, String serviceValues) {
        // Same chain as above, but against the endpoint that takes no description.
        Intrinsics.checkNotNullParameter(serviceValues, "serviceValues");
        Single<Vehicle> result = webService
                .reportVehicleProblem(vehicleId, serviceValues).singleOrError()
                .map(VehicleEntity::mapToDomain)
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "webService\n                    .sendReport(vehicleId, serviceValues)\n                    .map(VehicleEntity::mapToDomain)\n                    .observeOn(AndroidSchedulers.mainThread())");
        return result;
    }


}
