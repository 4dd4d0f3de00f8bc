/*
 * Mutable set of options that callers fill through setters and pass to the openF7 and openF8
 * methods of IF7 and IF8. Setters store the given references directly, so lists and maps set here
 * stay shared with the caller, and later edits to them show through the getters. Ids, lists and
 * maps not set stay null, while the boolean and range defaults come from the field initialisers.
 */
package kd.sdk.epm.bgmd.util.f7;

import java.util.List;
import java.util.Map;

import kd.bos.orm.query.QFilter;
import kd.sdk.annotation.SdkPublic;

/**
 * description: F7Parameter 成员F7打开使用参数
 */
@SdkPublic
public class F7Parameter {

    private Long modelId = null;

    /**
     * 设置模型id
     */
    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public Long getModelId() {
        return this.modelId;
    }

    private Long dimensionId = null;

    /**
     * 设置维度id
     */
    public void setDimensionId(Long dimensionId) {
        this.dimensionId = dimensionId;
    }

    public Long getDimensionId() {
        return this.dimensionId;
    }

    private Long busModelId = null;

    /**
     * 设置业务模型id
     */
    public void setBusModelId(Long busModelId) {
        this.busModelId = busModelId;
    }

    public Long getBusModelId() {
        return this.busModelId;
    }

    private List<Long> datasetIds = null;

    /**
     * 设置数据集id
     */
    public void setDatasetIds(List<Long> datasetIds) {
        this.datasetIds = datasetIds;
    }

    public List<Long> getDatasetIds() {
        return this.datasetIds;
    }

    private boolean multiSelect = false;

    /**
     * 设置是否多选
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean isMultiSelect() {
        return this.multiSelect;
    }

    /**
     * Defaults to true, unlike multiSelect and onlySelLeaf, so root selection stays allowed unless
     * a caller turns it off.
     */
    private boolean canSelectRoot = true;

    /**
     * 设置是否可以选择根成员
     */
    public void setCanSelectRoot(boolean canSelectRoot) {
        this.canSelectRoot = canSelectRoot;
    }

    public boolean isCanSelectRoot() {
        return this.canSelectRoot;
    }

    private boolean onlySelLeaf = false;

    /**
     * 设置是否只可以选择叶子成员
     */
    public void setOnlySelLeaf(boolean onlySelLeaf) {
        this.onlySelLeaf = onlySelLeaf;
    }

    public boolean isOnlySelLeaf() {
        return this.onlySelLeaf;
    }

    /**
     * Defaults to true, so callers must pass false explicitly to turn it off.
     */
    private boolean verifyPermission = true;

    /**
     * 设置是否需要验证权限
     */
    public void setVerifyPermission(boolean verifyPermission) {
        this.verifyPermission = verifyPermission;
    }

    public boolean isVerifyPermission() {
        return this.verifyPermission;
    }

    private List<QFilter> filters = null;

    /**
     * 设置过滤条件
     */
    public void setFilters(List<QFilter> filters) {
        this.filters = filters;
    }

    public List<QFilter> getFilters() {
        return this.filters;
    }

    private Map<Long, Integer> selectIds = null;

    public void setSelectIds(Map<Long, Integer> selectIds) {
        this.selectIds = selectIds;
    }

    public Map<Long, Integer> getSelectIds() {
        return this.selectIds;
    }

    /**
     * Starts at 40 and can only ever hold 20, 30 or 40, since the setter guards every write.
     */
    private int rangeType = 40;

    /**
     * 设置范围类型
     */
    public void setRangeType(int rangeType) {
        // Any other value is silently ignored and the previous value is kept. For example, after
        // setRangeType(30) and then setRangeType(10), getRangeType still returns 30.
        if (rangeType == 20 || rangeType == 30 || rangeType == 40) {
            this.rangeType = rangeType;
        }
    }

    public int getRangeType() {
        return this.rangeType;
    }

    /**
     * Held separately from rangeType, and nothing in this class links the two values.
     */
    private List<String> cusRange = null;

    /**
     * 设置自定义范围
     */
    public void setCusRange(List<String> cusRange) {
        this.cusRange = cusRange;
    }

    public List<String> getCusRange() {
        return this.cusRange;
    }

}
