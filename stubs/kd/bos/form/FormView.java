// Stand-in for the platform's form view: holds the show parameter the host opens the form with.
package kd.bos.form;

public class FormView implements IFormView {
    private final FormShowParameter formShowParameter = new FormShowParameter();

    @Override
    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }
}
