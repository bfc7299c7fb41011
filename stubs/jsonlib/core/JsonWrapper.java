// Stand-in for the small jsonlib JSON reader (not served): the calls this app uses, over org.json.
package jsonlib.core;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {

    private final JSONObject json;

    public JsonWrapper(String text) throws JSONException {
        json = new JSONObject(text);
    }

    public int getInt(String key) throws JSONException {
        return json.getInt(key);
    }

    public String getString(String key) throws JSONException {
        return json.getString(key);
    }
}
