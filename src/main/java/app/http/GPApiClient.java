package app.http;

import com.lorvevia.lib_common.util.AppConstants;

/**
 * The account backend (AppConstants.loginApiUrl): GPLoginService, whose calls carry the header
 * url_name:login and answer LoginInfo, where code 0 is success. Same common fields and sign as
 * ApiClient.
 */
public class GPApiClient extends ApiClient {

    public volatile static GPApiClient instance;

    public static GPApiClient getInstance() {
        if (instance == null) {
            synchronized (GPApiClient.class) {
                if (instance == null) {
                    instance = new GPApiClient();
                }
            }
        }
        return instance;
    }

    private GPApiClient() {
        super(AppConstants.loginApiUrl);
    }
}
