/*
 * Static argument guards that subclasses call before using model, dimension, member, business
 * model or dataset values. Each returns silently when the value is usable and otherwise throws
 * KDBizException with a message naming the argument.
 */
package kd.sdk.epm.bgmd.util.base;

import java.util.Collection;

import kd.bos.exception.KDBizException;

/**
 * description: AbstractUtils 抽象类
 */
public abstract class AbstractUtils {

    /**
     * Null and 0 are both rejected, so an unset id and a zero id fail the same way. The null test
     * must come first because the == 0 comparison unboxes the Long.
     */
    protected static void verifyModelId(Long modelId) {
        if (modelId == null || modelId == 0) {
            throw new KDBizException("modelId is null.");
        }
    }

    /**
     * A string that is empty after trim, such as "  ", is rejected like null. A call with exactly
     * one String argument resolves to this overload rather than the varargs one.
     */
    protected static void verifyModelNumber(String modelNumber) {
        if (modelNumber == null || "".equals(modelNumber.trim())) {
            throw new KDBizException("modelNumber is null.");
        }
    }

    /**
     * Only the array itself is checked: a null or zero-length array fails, but null or blank
     * elements inside it pass.
     */
    protected static void verifyModelNumber(String... modelNumbers) {
        if (modelNumbers == null || modelNumbers.length == 0) {
            throw new KDBizException("modelNumbers is null.");
        }
    }

    protected static void verifyDimensionId(Long dimensionId) {
        if (dimensionId == null || dimensionId == 0) {
            throw new KDBizException("dimensionId is null.");
        }
    }

    protected static void verifyDimensionNumber(String dimensionNumber) {
        if (dimensionNumber == null || "".equals(dimensionNumber.trim())) {
            throw new KDBizException("dimensionNumber is null.");
        }
    }

    /**
     * An empty collection fails the same way as null, but its elements are not inspected.
     */
    protected static void verifyMemberNumbers(Collection<String> memberNumbers) {
        if (memberNumbers == null || memberNumbers.isEmpty()) {
            throw new KDBizException("memberNumbers is null.");
        }
    }

    protected static void verifyBusModelId(Long busModelId) {
        if (busModelId == null || busModelId == 0) {
            throw new KDBizException("busModelId is null.");
        }
    }

    protected static void verifyBusModelNumber(String busModelNumber) {
        if (busModelNumber == null || "".equals(busModelNumber.trim())) {
            throw new KDBizException("busModelNumber is null.");
        }
    }

    protected static void verifyDatasetId(Long datasetId) {
        if (datasetId == null || datasetId == 0) {
            throw new KDBizException("datasetId is null.");
        }
    }

}
