/*
 * Opens a multi-select member picker for a model dimension, from a BeforeF7SelectEvent or a form
 * view. Unlike the single-select path, it first loads the dimension record and fails if none is
 * found. It then builds the picker with the static multipleF8 method of a class loaded by name at
 * runtime. After that it applies the F7Parameter settings through the inherited syncParams and
 * calls the matching static openF8 overload.
 */
package kd.sdk.epm.bgmd.util.f7;

import java.lang.reflect.Method;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.util.f7.face.IF8;
import kd.sdk.epm.bgmd.util.f7.impl.AbstractUtils;
import kd.sdk.epm.bgmd.util.model.DimensionUtils;

/**
 * description: F8Utils 成员F8工具类
 */
@SdkPublic
public final class F8Utils extends AbstractUtils implements IF8 {

    public static final Log log = LogFactory.getLog(F8Utils.class);


    public static F8Utils get() {
        return new F8Utils();
    }


    @Override
    public void openF8(BeforeF7SelectEvent evt, CloseCallBack closeCallBack, F7Parameter f7Param) {
        doOpenF8(evt, null, closeCallBack, f7Param);
    }

    @Override
    public void openF8(IFormView view, CloseCallBack closeCallBack, F7Parameter f7Param) {
        doOpenF8(null, view, closeCallBack, f7Param);
    }

    private void doOpenF8(BeforeF7SelectEvent evt, IFormView view, CloseCallBack closeCallBack, F7Parameter f7Param) {
        // A null parameter, or a model or dimension id that is null or 0, stops here before any
        // lookup.
        if (f7Param == null || !verify(f7Param.getModelId(), f7Param.getDimensionId())) {
            throw new KDBizException("params is null.");
        }

        // The dimension is resolved outside the try block, so a missing dimension raises its own
        // "dimension is null." error instead of the logged, wrapped one.
        DynamicObject dimension = DimensionUtils.getDimension(f7Param.getModelId(), f7Param.getDimensionId(), null);
        if (dimension == null) {
            throw new KDBizException("dimension is null.");
        }

        try {
            Class clazz = Class.forName("kd.epm.eb.business.memberf7.NewF7Utils");

            //构建F8打开方式
            Method method = clazz.getMethod("multipleF8", Long.class, DynamicObject.class, String.class);
            // The third argument is the ListSelectedRow class name, the same value syncParams
            // later passes to setReturnClassName.
            Object f7Obj = method.invoke(null, f7Param.getModelId(), dimension, ListSelectedRow.class.getName());

            //同步参数、打开F8
            syncParams(evt, f7Obj, f7Param);
            // The event wins over the view, and closeCallBack picks the two- or three-argument
            // openF8 overload. With neither an event nor a view, the picker is built but not
            // shown.
            if (evt != null) {
                if (closeCallBack == null) {
                    method = clazz.getMethod("openF8", BeforeF7SelectEvent.class, f7Obj.getClass());
                    method.invoke(null, evt, f7Obj);
                } else {
                    method = clazz.getMethod("openF8", BeforeF7SelectEvent.class, f7Obj.getClass(), CloseCallBack.class);
                    method.invoke(null, evt, f7Obj, closeCallBack);
                }
            } else if (view != null) {
                if (closeCallBack == null) {
                    method = clazz.getMethod("openF8", IFormView.class, f7Obj.getClass());
                    method.invoke(null, view, f7Obj);
                } else {
                    method = clazz.getMethod("openF8", IFormView.class, f7Obj.getClass(), CloseCallBack.class);
                    method.invoke(null, view, f7Obj, closeCallBack);
                }
            }
        } catch (Exception ex) {
            log.error("f7-error:", ex);
            throw new KDBizException(ex.getMessage());
        }
    }

}
