package kd.epm.eb.business.memberf7;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the EPM member selector's settings: what NewF7Utils opens the selector with, by name.
 */
public class MemberF7Parameter {

    private final Map<String, Object> values = new LinkedHashMap<>();

    MemberF7Parameter(Long modelId, Long dimensionId, boolean multiSelect) {
        values.put("modelId", modelId);
        values.put("dimensionId", dimensionId);
        values.put("multiSelect", multiSelect);
    }

    public Object get(String name) {
        return values.get(name);
    }

    public void setReturnClassName(String returnClassName) {
        values.put("returnClassName", returnClassName);
    }

    public void setBusModelId(Long busModelId) {
        values.put("busModelId", busModelId);
    }

    public void setDatasetIds(List<Long> datasetIds) {
        values.put("datasetIds", datasetIds);
    }

    public void setCanSelectRoot(boolean canSelectRoot) {
        values.put("canSelectRoot", canSelectRoot);
    }

    public void setMultiSelect(boolean multiSelect) {
        values.put("multiSelect", multiSelect);
    }

    public void setOnlySelLeaf(boolean onlySelLeaf) {
        values.put("onlySelLeaf", onlySelLeaf);
    }

    public void setVerifyPermission(boolean verifyPermission) {
        values.put("verifyPermission", verifyPermission);
    }

    public void addCustomFilter(List<?> filters) {
        values.put("customFilters", filters);
    }

    public void setSelectIds(Map<Long, Integer> selectIds) {
        values.put("selectIds", selectIds);
    }

    public void setRangeTypeValue(int rangeType) {
        values.put("rangeType", rangeType);
    }

    public void setCusRange(List<String> cusRange) {
        values.put("cusRange", cusRange);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
