package kd.bos.form;

/**
 * Stands in for the platform's IFormView: a form view that can show another form.
 */
public interface IFormView {

    void showForm(FormShowParameter parameter);
}
