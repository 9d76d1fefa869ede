// Stand-in for the platform's form plug-in base: holds the view the host opens it on.
package kd.bos.form.plugin;

import kd.bos.form.IFormView;

public class AbstractFormPlugin {
    private IFormView view;

    public IFormView getView() {
        return view;
    }

    public void setView(IFormView view) {
        this.view = view;
    }
}
