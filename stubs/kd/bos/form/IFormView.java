// Stand-in for the platform's form view: keeps the show parameter and what the plug-ins hand the host.
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

import kd.bos.ext.form.control.CustomControl;
import lombok.Getter;

public class IFormView {
    @Getter
    private final FormShowParameter formShowParameter = new FormShowParameter();
    private final Map<String, CustomControl> controls = new HashMap<>();
    public final Map<String, Integer> callBacks = new HashMap<>();
    public String error;
    public Object returnedData;
    public boolean closed;

    public CustomControl getControl(String key) {
        return controls.computeIfAbsent(key, k -> new CustomControl());
    }

    /**
     * Only records name and delay; the platform itself fires clientCallBack after the delay.
     */
    public void addClientCallBack(String name, int milliseconds) {
        callBacks.put(name, milliseconds);
    }

    public void showErrorNotification(String message) {
        error = message;
    }

    public void returnDataToParent(Object data) {
        returnedData = data;
    }

    public void close() {
        closed = true;
    }
}
