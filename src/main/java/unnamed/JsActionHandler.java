package unnamed;

import org.json.JSONObject;

/** A web page's action for the app's pages: its name and its data. */
public class JsActionHandler {

    private String action;
    private JSONObject data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public JSONObject getData() {
        return data;
    }

    public void handle(JSONObject data) {
        this.data = data;
    }
}
