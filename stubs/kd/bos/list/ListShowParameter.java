package kd.bos.list;

import kd.bos.form.FormShowParameter;

/**
 * Stands in for the platform's ListShowParameter: the show parameter of a list form, single or multiple select.
 */
public class ListShowParameter extends FormShowParameter {

    private boolean multiSelect;

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
