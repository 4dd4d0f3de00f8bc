/*
 * Looks up dimension records of the epm_dimension entity for one model, by dimension number or by
 * id, through the cached single-object loader. Each lookup first passes its arguments to the
 * inherited verify methods, then filters on the model together with the number or id, so a match
 * must belong to that model. The full lookups load the requested fields or the default field set,
 * while the id lookup loads only the id and returns null when nothing matches.
 */
package kd.sdk.epm.bgmd.util.model;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.util.base.AbstractUtils;

/**
 * dimension Utils
 */
@SdkPublic
public final class DimensionUtils extends AbstractUtils {

    public static final String DIMENSION_ENTITY = "epm_dimension";
    /**
     * Default field set used when a caller passes no fields; membermodel is included because
     * MemberUtils reads it to find the entity that holds a dimension's members.
     */
    public static final String DIMENSION_FIELDS = "id,name,number,membermodel,shortnumber";
    
    /**
     * 查询立方体模型下指定的维度
     * @param modelId 模型id
     * @param dimensionNumber 维度编码
     * @param fields 字段集
     */
    public static DynamicObject getDimension(Long modelId, String dimensionNumber, String fields) {
        verifyModelId(modelId);
        verifyDimensionNumber(dimensionNumber);

        QFilter modelFilter = new QFilter("model", QCP.equals, modelId);
        QFilter dimensionFilter = new QFilter("number", QCP.equals, dimensionNumber);
        // A null, empty or all-blank fields string, such as "  ", falls back to DIMENSION_FIELDS.
        String field = (fields != null && fields.trim().length() > 0) ? fields : DimensionUtils.DIMENSION_FIELDS;
        
        return BusinessDataServiceHelper.loadSingleFromCache(DimensionUtils.DIMENSION_ENTITY, field,
                                                             new QFilter[] { modelFilter, dimensionFilter });
    }
    
    /**
     * @param modelId 模型id
     * @param dimensionId 维度id
     * @param fields 字段集
     */
    public static DynamicObject getDimension(Long modelId, Long dimensionId, String fields) {
        verifyModelId(modelId);
        verifyDimensionId(dimensionId);

        QFilter modelFilter = new QFilter("model", QCP.equals, modelId);
        QFilter dimensionFilter = new QFilter("id", QCP.equals, dimensionId);
        String field = (fields != null && fields.trim().length() > 0) ? fields : DimensionUtils.DIMENSION_FIELDS;

        return BusinessDataServiceHelper.loadSingleFromCache(DimensionUtils.DIMENSION_ENTITY, field,
                                                             new QFilter[] { modelFilter, dimensionFilter });
    }
    
    /**
     * @param modelId 模型id
     * @param dimensionNumber 维度编码
     * @return 维度id
     */
    public static Long getDimensionId(Long modelId, String dimensionNumber) {
        verifyModelId(modelId);
        verifyDimensionNumber(dimensionNumber);

        QFilter modelFilter = new QFilter("model", QCP.equals, modelId);
        QFilter dimensionFilter = new QFilter("number", QCP.equals, dimensionNumber);
        // Only the id field is loaded, since nothing else is read from the result.
        DynamicObject obDim = BusinessDataServiceHelper.loadSingleFromCache(DimensionUtils.DIMENSION_ENTITY, "id",
                                                                            new QFilter[] { modelFilter, dimensionFilter });
        if (obDim != null) {
            return obDim.getLong("id");
        }
        
        // No dimension with this number in the model gives null rather than an id.
        return null;
    }
    
}
