/*
 * Shared base for the F7 and F8 pickers. It builds default F7Parameter objects, checks ids, and
 * copies an F7Parameter onto a picker object that is reached only through reflection. Subclasses
 * call verify before building the picker and syncParams before opening it. The order of the setter
 * calls in syncParams matters for the range type.
 */
package kd.sdk.epm.bgmd.util.f7.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.list.ListShowParameter;
import kd.sdk.epm.bgmd.util.f7.F7Parameter;
import kd.sdk.epm.bgmd.util.model.DimensionUtils;

/**
 * description: AbstractUtils
 */
public abstract class AbstractUtils {

    /**
     * 获取默认参数
     */
    public F7Parameter getDefault(Long modelId, Long dimensionId, Long busModelId, List<Long> datasetIds) {

        F7Parameter f7Param = new F7Parameter();
        f7Param.setModelId(modelId);
        f7Param.setDimensionId(dimensionId);
        f7Param.setBusModelId(busModelId);
        f7Param.setDatasetIds(datasetIds);

        return f7Param;
    }

    /**
     * 获取默认参数
     */
    public F7Parameter getDefault(Long modelId, String dimensionNumber, Long busModelId, List<Long> datasetIds) {

        // Resolves the dimension number to an id. A null or 0 id yields null instead of a
        // parameter object, so callers must check the result.
        Long dimensionId = DimensionUtils.getDimensionId(modelId, dimensionNumber);
        if (dimensionId == null || dimensionId == 0) {
            return null;
        }

        return getDefault(modelId, dimensionId, busModelId, datasetIds);
    }


    /**
     * 验证参数
     */
    protected boolean verify(Long... params) {
        // With no arguments there is nothing to reject, so the result is true. Otherwise any null
        // or 0 fails the check: verify(5L, 0L) returns false.
        if (params == null || params.length == 0) {
            return true;
        }

        for (Long param : params) {
            if (param == null || param == 0) {
                return false;
            }
        }

        return true;
    }


    /**
     * 同步参数
     */
    protected void syncParams(BeforeF7SelectEvent evt, Object f7Object, F7Parameter f7Param) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Each setter is found with getMethod by exact name and parameter type. If the picker
        // object lacks one, NoSuchMethodException propagates to the caller, which wraps it.
        if (f7Object == null || f7Param == null) {
            return;
        }

        Class f7Class = f7Object.getClass();
        Method method = f7Class.getMethod("setReturnClassName", String.class);
        method.invoke(f7Object, ListSelectedRow.class.getName());

        // A bus model id of null or 0 is skipped, leaving the picker's own value in place.
        if (f7Param.getBusModelId() != null && f7Param.getBusModelId() != 0) {
            method = f7Class.getMethod("setBusModelId", Long.class);
            method.invoke(f7Object, f7Param.getBusModelId());
        }

        // Only a null list is skipped. An empty dataset list is still passed on.
        if (f7Param.getDatasetIds() != null) {
            method = f7Class.getMethod("setDatasetIds", List.class);
            method.invoke(f7Object, f7Param.getDatasetIds());
        }

        method = f7Class.getMethod("setCanSelectRoot", boolean.class);
        method.invoke(f7Object, f7Param.isCanSelectRoot());

        method = f7Class.getMethod("setMultiSelect", boolean.class);
        // When the event's show parameter is a list, its multi-select flag overrides the one in
        // f7Param.
        if (evt != null && evt.getFormShowParameter() instanceof ListShowParameter) {
            method.invoke(f7Object, ((ListShowParameter) evt.getFormShowParameter()).isMultiSelect());
        } else {
            method.invoke(f7Object, f7Param.isMultiSelect());
        }

        method = f7Class.getMethod("setOnlySelLeaf", boolean.class);
        method.invoke(f7Object, f7Param.isOnlySelLeaf());

        method = f7Class.getMethod("setVerifyPermission", boolean.class);
        method.invoke(f7Object, f7Param.isVerifyPermission());

        // Filters are added only when the list is non-empty.
        if (f7Param.getFilters() != null && !f7Param.getFilters().isEmpty()) {
            method = f7Class.getMethod("addCustomFilter", List.class);
            method.invoke(f7Object, f7Param.getFilters());
        }

        if (f7Param.getSelectIds() != null) {
            method = f7Class.getMethod("setSelectIds", Map.class);
            method.invoke(f7Object, f7Param.getSelectIds());
        }

        // The range type is always set first. A non-empty custom range then overwrites it with the
        // fixed value 30. For example, rangeType 10 with one custom range entry ends as 30,
        // followed by setCusRange.
        method = f7Class.getMethod("setRangeTypeValue", int.class);
        method.invoke(f7Object, f7Param.getRangeType());

        if (f7Param.getCusRange() != null && !f7Param.getCusRange().isEmpty()) {
            method = f7Class.getMethod("setRangeTypeValue", int.class);
            method.invoke(f7Object, 30);

            method = f7Class.getMethod("setCusRange", List.class);
            method.invoke(f7Object, f7Param.getCusRange());
        }
    }

}
