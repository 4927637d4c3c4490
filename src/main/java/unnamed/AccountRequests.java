/*
 * Builds and sends account requests. Each static method asks ApiClient for a RequestChain at a
 * path from ApiUrls, may add string parameters, and executes the chain so the typed result reaches
 * the given IResponse. No state is kept between calls.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.net.bean.account.Cash;
import com.calvevan.major.business.net.bean.account.LoginResultBean;
import com.calvevan.major.business.net.bean.account.UserInfo;

import java.util.Set;

public class AccountRequests {
    public static final String PARAM_KEY = StringDecoder.decode("");
    public static final String PARAM_VALUE = StringDecoder.decode("");

    /**
     * Copies every top-level key of the fastjson object as a string parameter, in keySet order. An
     * empty object still sends the request, with no added parameters.
     */
    public static void loginWithJson(JSONObject jsonObj, IResponse<LoginResultBean> emitter) {
        StringDecoder.decode("");
        RequestChain requeset = ApiClient.request(ApiUrls.getPathUrl(StringDecoder.decode("")));
        Set<String> keySet = jsonObj.keySet();
        for (String key : keySet) {
            requeset.addParam(key, jsonObj.getString(key));
        }
        requeset.execute(emitter);
    }

    /**
     * Sends without parameters. The expected result type comes only from the emitter's type
     * argument.
     */
    public static void fetchUserInfo(IResponse<UserInfo> emitter) {
        RequestChain requeset = ApiClient.request(ApiUrls.getPathUrl(StringDecoder.decode("")));
        requeset.execute(emitter);
    }

    public static void fetchCash(IResponse<Cash> emitter) {
        RequestChain requeset = ApiClient.request(ApiUrls.getPathUrl(StringDecoder.decode("")));
        requeset.execute(emitter);
    }


    /**
     * Both arguments are sent as parameter values under two decoded names, not as a name/value
     * pair. addParam returns the chain, so the calls are linked.
     */
    public static void postParams(String key, String value, IResponse emitter) {
        RequestChain requeset = ApiClient.request(ApiUrls.getPathUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), key).addParam(StringDecoder.decode(""), value);
        requeset.execute(emitter);
    }
}
