// Stand-in for the platform's form plug-in base: holds the view the host opens it on.
package kd.bos.form.plugin;

import java.util.EventObject;

import kd.bos.form.IFormView;
import kd.bos.form.events.ClientCallBackEvent;
import kd.bos.form.events.CustomEventArgs;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AbstractFormPlugin {
    private IFormView view;

    public Object getControl(String key) {
        return view.getControl(key);
    }

    public void beforeBindData(EventObject e) {
    }

    public void afterBindData(EventObject e) {
    }

    public void clientCallBack(ClientCallBackEvent e) {
    }

    public void customEvent(CustomEventArgs e) {
    }
}
