/*
 * Wraps the ApiService passed to its constructor and keeps it in a final field; the class declares
 * no other members.
 */
package app.remotedata;

import app.api.ApiService;

/**
 * RemoteDataRepository over the app's web service.
 */
public class RemoteDataRepositoryImpl implements RemoteDataRepository {

    private final ApiService webService;

    public RemoteDataRepositoryImpl(ApiService webService) {
        this.webService = webService;
    }
}
