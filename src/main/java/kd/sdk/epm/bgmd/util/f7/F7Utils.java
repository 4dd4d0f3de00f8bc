/*
 * Opens a single-select member picker for a model dimension, either from a BeforeF7SelectEvent or
 * directly on a form view. Both entry points share one routine. It checks the ids and builds the
 * picker object with the static singleF7 method of a class loaded by name at runtime. It then
 * copies the F7Parameter settings onto that object through the inherited syncParams and calls the
 * matching static openF7 overload.
 */
package kd.sdk.epm.bgmd.util.f7;

import java.lang.reflect.Method;

import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.util.f7.face.IF7;
import kd.sdk.epm.bgmd.util.f7.impl.AbstractUtils;

/**
 * description: F7Utils 成员F7工具类
 */
@SdkPublic
public final class F7Utils extends AbstractUtils implements IF7 {

    public static final Log log = LogFactory.getLog(F7Utils.class);


    public static F7Utils get() {
        return new F7Utils();
    }


    @Override
    public void openF7(BeforeF7SelectEvent evt, CloseCallBack closeCallBack, F7Parameter f7Param) {
        doOpenF7(evt, null, closeCallBack, f7Param);
    }

    @Override
    public void openF7(IFormView view, CloseCallBack closeCallBack, F7Parameter f7Param) {
        doOpenF7(null, view, closeCallBack, f7Param);
    }

    private void doOpenF7(BeforeF7SelectEvent evt, IFormView view, CloseCallBack closeCallBack, F7Parameter f7Param) {
        // Fails when the parameter is missing or either id is null or 0. This check sits outside
        // the try block, so it is thrown as is and not logged.
        if (f7Param == null || !verify(f7Param.getModelId(), f7Param.getDimensionId())) {
            throw new KDBizException("params is null.");
        }

        try {
            Class clazz = Class.forName("kd.epm.eb.business.memberf7.NewF7Utils");

            //构建F7打开方式
            Method method = clazz.getMethod("singleF7", Long.class, Long.class);
            Object f7Obj = method.invoke(null, f7Param.getModelId(), f7Param.getDimensionId());

            //同步参数、打开F7
            syncParams(evt, f7Obj, f7Param);
            // The event wins over the view. If openF7 is called with a null event, nothing is
            // opened after the object is built. A non-null closeCallBack selects the
            // three-argument overload, and each overload is looked up by the runtime class of the
            // built object.
            if (evt != null) {
                if (closeCallBack == null) {
                    method = clazz.getMethod("openF7", BeforeF7SelectEvent.class, f7Obj.getClass());
                    method.invoke(null, evt, f7Obj);
                } else {
                    method = clazz.getMethod("openF7", BeforeF7SelectEvent.class, f7Obj.getClass(), CloseCallBack.class);
                    method.invoke(null, evt, f7Obj, closeCallBack);
                }
            } else if (view != null) {
                if (closeCallBack == null) {
                    method = clazz.getMethod("openF7", IFormView.class, f7Obj.getClass());
                    method.invoke(null, view, f7Obj);
                } else {
                    method = clazz.getMethod("openF7", IFormView.class, f7Obj.getClass(), CloseCallBack.class);
                    method.invoke(null, view, f7Obj, closeCallBack);
                }
            }
        } catch (Exception ex) {
            log.error("f7-error:", ex);
            throw new KDBizException(ex.getMessage());
        }
    }

}
