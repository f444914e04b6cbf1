package app.webdata;

import app.api.ApiService;

/**
 * WebDataRepository over the app's web service.
 */
public class WebDataRepositoryImpl implements WebDataRepository {

    private final ApiService webService;

    public WebDataRepositoryImpl(ApiService webService) {
        this.webService = webService;
    }
}
