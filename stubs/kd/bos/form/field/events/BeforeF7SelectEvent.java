package kd.bos.form.field.events;

import kd.bos.form.FormShowParameter;

/**
 * Stands in for the platform's BeforeF7SelectEvent: a field's F7 is about to open with this show parameter.
 */
public class BeforeF7SelectEvent {

    private final FormShowParameter formShowParameter;

    public BeforeF7SelectEvent(FormShowParameter formShowParameter) {
        this.formShowParameter = formShowParameter;
    }

    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }
}
