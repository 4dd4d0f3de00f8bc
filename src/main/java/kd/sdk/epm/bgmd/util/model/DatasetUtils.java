/*
 * Reads dataset records of the eb_dataset entity, either all datasets under one model and business
 * model or one dataset by id. Both methods pass their ids to the inherited verify checks and fall
 * back to id,number,name when the field list is null or blank.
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
 * dataset Utils
 */
@SdkPublic
public final class DatasetUtils extends AbstractUtils {

    public static final String DATASET_ENTITY = "eb_dataset";
    public static final String DATASET_FIELDS = "id,number,name";
    
    /**
     * 查询业务模型下所有数据集
     * @param modelId 模型id
     * @param busModelId 业务模型id
     * @param fields 字段集
     */
    public static DynamicObjectCollection getDatasets(Long modelId, Long busModelId, String fields) {
        verifyModelId(modelId);
        verifyBusModelId(busModelId);

        QFilter mFilter = new QFilter("model", QCP.equals, modelId);
        // Both conditions must hold, so datasets of the same business model id under another model
        // are excluded.
        mFilter.and("businessmodel",QCP.equals,busModelId);
        String field = (fields != null && fields.trim().length() > 0) ? fields : DatasetUtils.DATASET_FIELDS;
        return QueryServiceHelper.query(DatasetUtils.DATASET_ENTITY, field, mFilter.toArray());
    }

    /**
     * 查询数据集信息
     * @param datasetId 数据集id
     * @param fields 字段集
     */
    public static DynamicObject getDataset(Long datasetId, String fields) {
        verifyDatasetId(datasetId);

        String field = (fields != null && fields.trim().length() > 0) ? fields : DatasetUtils.DATASET_FIELDS;
        // Unlike the business model lookups, no existence query runs before this load.
        return BusinessDataServiceHelper.loadSingle(datasetId, DatasetUtils.DATASET_ENTITY, field);
    }
}
