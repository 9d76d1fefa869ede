// Stand-in for the platform's form view interface: only the members the plug-ins call.
package kd.bos.form;

public interface IFormView {
    FormShowParameter getFormShowParameter();
}
