/*
 * Declares two openF8 overloads that differ only in their starting point, a BeforeF7SelectEvent or
 * an IFormView. Both take a CloseCallBack and an F7Parameter.
 */
package kd.sdk.epm.bgmd.util.f7.face;

import kd.bos.form.CloseCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.sdk.epm.bgmd.util.f7.F7Parameter;

/**
 * description: IF8
 */
public interface IF8 {
    public void openF8(BeforeF7SelectEvent evt, CloseCallBack callBack, F7Parameter f7Param);

    public void openF8(IFormView view, CloseCallBack callBack, F7Parameter f7Param);
}
