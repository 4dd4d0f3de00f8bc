/*
 * Looks up business model records of the eb_businessmodel entity in three ways: by parent model id
 * plus number, by the record's own id, or as the full list under one model. Each method first
 * passes its ids to the inherited verify checks, then uses the caller's field list when it is
 * non-blank and a default otherwise. The two single lookups run an existence query before loading
 * and return null when nothing matches. Single lookups default to fields that include view entry
 * dimensions and views, while the list query defaults to id, number and name only.
 */
package kd.sdk.epm.bgmd.util.model;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.util.base.AbstractUtils;

/**
 * business model Utils
 */
@SdkPublic
public final class BusinessModelUtils extends AbstractUtils {

    public static final String BUSINESS_MODEL_ENTITY = "eb_businessmodel";
    public static final String BUSINESS_MODEL_FIELDS = "id,number,name";
    /**
     * Default for single lookups, which adds six view entry paths (dimension id, name, number and
     * issysdimension, then view id and source) after id,number,name.
     */
    public static final String BUSINESS_MODEL_FIELDS_DIMS =  BUSINESS_MODEL_FIELDS 
                                                + ",viewentry.dimension.id"
                                                + ",viewentry.dimension.name"
                                                + ",viewentry.dimension.number"
                                                + ",viewentry.dimension.issysdimension"
                                                + ",viewentry.view.id"
                                                + ",viewentry.view.source";
    
    
    /**
     * 查询业务模型信息
     * @param modelId 模型id
     * @param busModelNumber 业务模型编码
     * @param fields 字段集
     */
    public static DynamicObject getBusModel(Long modelId, String busModelNumber, String fields) {
        verifyModelId(modelId);
        verifyBusModelNumber(busModelNumber);

        // Both conditions are joined with and, so a number is matched only inside the given model
        // and the same number under another model is ignored.
        QFilter modelFilter = new QFilter("model", QCP.equals, modelId);
        modelFilter.and("number", QCP.equals, busModelNumber);
        // A blank value such as "  " trims to length 0 and falls back to the default, the same as
        // null.
        String field = (fields != null && fields.trim().length() > 0) ? fields : BusinessModelUtils.BUSINESS_MODEL_FIELDS_DIMS;
        // The existence query runs with the same filter array as the load, so a non-null result
        // always comes from the load.
        if (QueryServiceHelper.exists(BusinessModelUtils.BUSINESS_MODEL_ENTITY, modelFilter.toArray())) {
            return BusinessDataServiceHelper.loadSingle(BusinessModelUtils.BUSINESS_MODEL_ENTITY, field, modelFilter.toArray());
        }
        
        return null;
    }

    /**
     * 查询业务模型信息
     * @param busModelId 业务模型id
     * @param fields 字段集
     */
    public static DynamicObject getBusModel(Long busModelId, String fields) {
        verifyBusModelId(busModelId);

        String field = (fields != null && fields.trim().length() > 0) ? fields : BusinessModelUtils.BUSINESS_MODEL_FIELDS_DIMS;
        // Existence is checked by primary key here, with no model or number condition.
        if (QueryServiceHelper.exists(BusinessModelUtils.BUSINESS_MODEL_ENTITY, busModelId)) {
            return BusinessDataServiceHelper.loadSingle(busModelId, BusinessModelUtils.BUSINESS_MODEL_ENTITY, field);
        }
        
        return null;
    }

    /**
     * 查询指定模型下所有业务模型
     * @param modelId 模型id
     * @param fields 字段集
     */
    public static DynamicObjectCollection getBusModels(Long modelId, String fields) {
        verifyModelId(modelId);
        
        QFilter modelFilter = new QFilter("model", QCP.equals, modelId);
        // The list defaults to the short field set without view entries, so callers who need
        // dimensions must pass fields themselves.
        String field = (fields != null && fields.trim().length() > 0) ? fields : BusinessModelUtils.BUSINESS_MODEL_FIELDS;
        return QueryServiceHelper.query(BusinessModelUtils.BUSINESS_MODEL_ENTITY, field, modelFilter.toArray());
    }

}
