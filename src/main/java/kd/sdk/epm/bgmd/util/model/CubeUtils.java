/*
 * Reads model records of the epm_model entity in three ways: the models a user has permission on,
 * one model by id, or several by number. getModels turns an optional user number into an id
 * through a cached bos_user lookup. When no id is found, it uses the current request user. It then
 * calls a permission helper through reflection to get the allowed model ids and queries only
 * those. Here the default field list replaces only a null argument, so an empty string is passed
 * through unchanged.
 */
package kd.sdk.epm.bgmd.util.model;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.util.base.AbstractUtils;

/**
 * 立方体模型 Utils
 */
@SdkPublic
public final class CubeUtils extends AbstractUtils {
    public static final Log log = LogFactory.getLog(CubeUtils.class);
    public static final String MODEL_ENTITY = "epm_model";
    public static final String MODEL_FIELDS = "id,name,number,shownumber,reportType,version,datasource,creator,level";

    
    /**
     * 查询登录用户有权限的模型集合
     * @param fields
     * @param userNumber
     */
    public static DynamicObjectCollection getModels(String fields, String userNumber) {
        Long userId = null;
        // A null number skips the lookup, so the request user is used.
        if (null != userNumber){
            QFilter uf = new QFilter("number", QCP.equals, userNumber);
            DynamicObject user = BusinessDataServiceHelper.loadSingleFromCache("bos_user", "id,number,name", uf.toArray());
            if (null != user) {
                userId = user.getLong("id");
            }
        }
        // 未指定或找不到用户时，从请求环境中获取当前用户id
        if (userId == null || userId == 0L) {
            RequestContext context = RequestContext.get();
            userId = context.getCurrUserId();
        }

        DynamicObjectCollection models = new DynamicObjectCollection();
        try {
            // The helper class and method are resolved by name at run time, so a missing class or
            // method raises an exception that the catch below logs and rethrows.
            Class<?> clazz = Class.forName("kd.epm.eb.model.permission.MemberPermHelper");
            Method method = clazz.getMethod("getLimitedModelListByUser", Long.class);
            Object result = method.invoke(null, userId);
            // If the result is not a Set, or is an empty set, no query runs and the empty
            // collection created above is returned.
            if (result instanceof Set) {
                Set<Long> modelIds = (Set<Long>)result;
                if (!modelIds.isEmpty()) {
                    String modelFields = CubeUtils.MODEL_FIELDS;
                    if (fields != null) {
                        modelFields = fields;
                    }

                    QFilter filter = new QFilter("id", QCP.in, modelIds);
                    models = QueryServiceHelper.query(CubeUtils.MODEL_ENTITY, modelFields, filter.toArray());
                }
            }
        }
        catch (Exception e) {
            log.error("f7-error:", e);
            // Only the message goes into the thrown exception, while the full stack trace is kept
            // in the log entry above.
            throw new KDBizException(e.getMessage());
        }
        return models;
    }

    /**
     * 读取模型信息
     * @param modelId 模型ID
     * @param fields 字段集
     * @return DynamicObject
     */
    public static DynamicObject getModel(Long modelId, String fields) {
        CubeUtils.verifyModelId(modelId);
        
        String modelFields = CubeUtils.MODEL_FIELDS;
        if (null != fields){
            modelFields = fields;
        }
        // Read through the cache, unlike the uncached query used by the number lookup below.
        return BusinessDataServiceHelper.loadSingleFromCache(modelId, CubeUtils.MODEL_ENTITY, modelFields);
    }

    /**
     * 读取模型信息集合
     * @param modelNumbers 模型编号
     * @return DynamicObjectCollection
     */
    public static DynamicObjectCollection getModel(String... modelNumbers) {
        // A null or empty array returns an empty collection without querying.
        if (modelNumbers == null || modelNumbers.length == 0) {
            return new DynamicObjectCollection();
        }
        // For example, getModel("A", "B") builds one in filter on both numbers; a number with no
        // matching record simply adds no row.
        QFilter filter = new QFilter("number", QCP.in, Arrays.asList(modelNumbers));
        return QueryServiceHelper.query(CubeUtils.MODEL_ENTITY, CubeUtils.MODEL_FIELDS, filter.toArray());
    }

}
