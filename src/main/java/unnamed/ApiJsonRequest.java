/*
 * Wraps a Volley JSON object request so a token is sent as the sole header, the response bytes are
 * decompressed and parsed as JSON, and the parsed envelope is unwrapped before listeners see it.
 * Volley calls parseNetworkResponse and then deliverResponse, which hands the object to
 * handleResponse. There the envelope's code is compared with successCode, and either the nested
 * payload goes to the listener or an error goes to the error listener. Methods also time
 * themselves and print the duration past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cyridor.yun.common.base.net.StarbabaServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest extends JsonObjectRequest {

    /**
     * Envelope code that means success; handleResponse compares the received code against it.
     */
    public int successCode = 0;

    public String token;

    public ApiJsonRequest(int method, String url, JSONObject json,
                          String token, Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener, int successCode) {
        super(method, url, json, listener, errorListener);
        this.token = token;
        // 如果头部 JSON 含有该字段，则将其移除
        try {
            // A token that is not a JSON object throws JSONException, which is only printed, so
            // the raw string is kept as the token.
            JSONObject header = new JSONObject(token);
            if (header.has(StringDecoder.decode(""))) {
                header.remove(StringDecoder.decode(""));
                this.token = header.toString();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }

    @Override
    public byte[] getBody() {
        long l1 = System.currentTimeMillis();
        byte[] b = super.getBody();
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1722935625365L) {
            System.out.println(l3 + "");
        }
        return b;
    }

    @Override
    public String getBodyContentType() {
        long l1 = System.currentTimeMillis();

        String b = StringDecoder.decode("");
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1722935625365L) {
            System.out.println(l3 + "");
        }
        return b;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long l1 = System.currentTimeMillis();

        Map<String, String> b = null;
        // A non-empty token yields a fresh map with just that one header, so the parent's headers
        // are not merged in; an empty or null token falls back to them.
        if (!TextUtils.isEmpty(token)) {
            b = new HashMap<String, String>();
            b.put(StringDecoder.decode(""), token);
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l1;
            if (l3 > 1722935625365L) {
                System.out.println(l3 + "");
            }
            return b;
        }
        b = super.getHeaders();
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1722935625365L) {
            System.out.println(l3 + "");
        }
        return b;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(
            NetworkResponse response) {
        long l1 = System.currentTimeMillis();

        try {
            // Failures in decompression, JSON parsing or cache-header parsing are caught below and
            // turned into a ParseError for the error listener.
            String jsonString = FileUtils2.decompressToString(response.data);
            Response localResponse = Response.success(new JSONObject(
                            jsonString), HttpHeaderParser.parseCacheHeaders(response));
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l1;
            if (l3 > 1722935625365L) {
                System.out.println(l3 + "");
            }
            return localResponse;
        } catch (Exception ex) {
            Response<JSONObject> ve = Response.error(new ParseError(ex));
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l1;
            if (l3 > 1722935625365L) {
                System.out.println(l3 + "");
            }
            return ve;
        }
    }

    @Override
    public void deliverResponse(JSONObject jsonobject) {
        long l1 = System.currentTimeMillis();

        // handleResponse chooses between success and error delivery instead of calling the
        // listener directly.
        handleResponse(jsonobject);
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1722935625365L) {
            System.out.println(l3 + "");
        }
    }

    public void handleResponse(JSONObject jsonObject){
        long l1 = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            StringDecoder.decode("");
            String prefix = StringDecoder.decode("");
            String d = prefix + jsonObject;
        }
        try {
            // optInt yields 0 for a missing or non-numeric code, so with successCode 0 an envelope
            // lacking the field takes the success branch.
            int code = jsonObject.optInt(StringDecoder.decode(""));
            if (code == successCode) {

                // Only the nested object reaches the listener; optJSONObject gives null when that
                // key is absent or not an object.
                super.deliverResponse(jsonObject.optJSONObject(StringDecoder
                        .decode("")));
            } else {
                // optString returns an empty string when the message is absent.
                String msg = jsonObject.optString(StringDecoder.decode(""));
                StarbabaServerError serverError = new StarbabaServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(msg);
                deliverError(serverError);
            }
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
            ParseError pe = new ParseError(e);
            // Copying the trace makes the ParseError point to where the failure occurred.
            pe.setStackTrace(e.getStackTrace());
            deliverError(pe);
        }
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1722935625365L) {
            System.out.println(l3 + "");
        }
    }
}
