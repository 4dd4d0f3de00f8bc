package kd.epm.eb.business.memberf7;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.field.events.BeforeF7SelectEvent;

/**
 * Stands in for the EPM application's NewF7Utils, the member selector: the selector form is the host's and is not
 * rebuilt; this hands the selector's settings and the callback to the show parameter.
 */
public class NewF7Utils {

    public static final String FORM_ID = "epm_memberf7";
    public static final String PARAMETER = "memberF7Parameter";

    public static MemberF7Parameter singleF7(Long modelId, Long dimensionId) {
        return new MemberF7Parameter(modelId, dimensionId, false);
    }

    public static MemberF7Parameter multipleF8(Long modelId, DynamicObject dimension, String returnClassName) {
        MemberF7Parameter param = new MemberF7Parameter(modelId, dimension.getLong("id"), true);
        param.setReturnClassName(returnClassName);
        return param;
    }

    public static void openF7(BeforeF7SelectEvent evt, MemberF7Parameter param) {
        openF7(evt, param, null);
    }

    public static void openF7(BeforeF7SelectEvent evt, MemberF7Parameter param, CloseCallBack callBack) {
        hand(evt.getFormShowParameter(), param, callBack);
    }

    public static void openF7(IFormView view, MemberF7Parameter param) {
        openF7(view, param, null);
    }

    public static void openF7(IFormView view, MemberF7Parameter param, CloseCallBack callBack) {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId(FORM_ID);
        hand(showParameter, param, callBack);
        view.showForm(showParameter);
    }

    public static void openF8(BeforeF7SelectEvent evt, MemberF7Parameter param) {
        openF7(evt, param, null);
    }

    public static void openF8(BeforeF7SelectEvent evt, MemberF7Parameter param, CloseCallBack callBack) {
        openF7(evt, param, callBack);
    }

    public static void openF8(IFormView view, MemberF7Parameter param) {
        openF7(view, param, null);
    }

    public static void openF8(IFormView view, MemberF7Parameter param, CloseCallBack callBack) {
        openF7(view, param, callBack);
    }

    private static void hand(FormShowParameter showParameter, MemberF7Parameter param, CloseCallBack callBack) {
        showParameter.setCustomParam(PARAMETER, param);
        if (callBack != null) {
            showParameter.setCloseCallBack(callBack);
        }
    }
}
