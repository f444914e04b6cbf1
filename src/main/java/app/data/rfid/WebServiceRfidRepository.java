package app.data.rfid;

import app.api.ApiService;

/**
 * RfidRepository over the app's web service.
 */
public class WebServiceRfidRepository implements RfidRepository {

    private final ApiService webService;

    public WebServiceRfidRepository(ApiService webService) {
        this.webService = webService;
    }
}
