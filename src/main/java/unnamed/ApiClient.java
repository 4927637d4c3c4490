package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;

/** The app's API client: request chains by method and URL (see {@link RequestExecutor}). */
public final class ApiClient {

    public static RequestChain request(String url) {
        return post(url);
    }

    public static RequestChain create(String url) {
        return post(url);
    }

    public static RequestChain post(String url) {
        return new NetworkRequestBuilder().post(url);
    }

    public static RequestChain get(String url) {
        return new NetworkRequestBuilder().get(url);
    }

    public static Service getService(String url) {
        return new Service(url);
    }

    /** The requests of one URL by what they ask for. */
    public static final class Service {
        private final String url;

        Service(String url) {
            this.url = url;
        }

        public RequestHandle requestFloatWindowAb(IResponse<FloatWindowABBean> response) {
            return request(url).execute(response);
        }
    }
}
