// Stand-in for the platform's show parameter: a map of custom parameters.
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

public class FormShowParameter {
    private final Map<String, Object> customParams = new HashMap<>();

    public void setCustomParam(String key, Object value) {
        customParams.put(key, value);
    }

    public Object getCustomParam(String key) {
        return customParams.get(key);
    }
}
