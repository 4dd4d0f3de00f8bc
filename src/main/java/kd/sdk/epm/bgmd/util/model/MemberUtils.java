/*
 * Fetches members of one dimension by their numbers. It first loads the dimension through
 * DimensionUtils to learn which entity stores its members, then queries that entity filtered by
 * model, dimension and the given numbers. An unknown dimension yields an empty collection instead
 * of a query.
 */
package kd.sdk.epm.bgmd.util.model;

import java.util.Collection;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.epm.bgmd.util.base.AbstractUtils;

/**
 * member Utils
 */
@SdkPublic
public final class MemberUtils extends AbstractUtils {
    
    public static final String MEMBER_FIELDS = "id,name,number";
    
    /**
     * 查询指定维度下的成员
     * @param modelId 模型id
     * @param dimensionId 维度id
     * @param memberNumbers 成员的编码列表
     * @param fields 字段
     */
    public static DynamicObjectCollection getMembers(Long modelId, Long dimensionId, Collection<String> memberNumbers, String fields) {
        verifyModelId(modelId);
        verifyDimensionId(dimensionId);
        verifyMemberNumbers(memberNumbers);   
        
        DynamicObjectCollection obMems = new DynamicObjectCollection();
        // Passing null fields makes DimensionUtils use its default set, which carries the
        // membermodel value needed below.
        DynamicObject obDimension = DimensionUtils.getDimension(modelId, dimensionId, null); 
        if (obDimension != null) {
        
            // 组装过滤条件
            QFilter modelFilter = new QFilter("model", QCP.equals, modelId);
            QFilter dimensionFilter = new QFilter("dimension", QCP.equals, dimensionId);
            QFilter memberFilter = new QFilter("number", QCP.in, memberNumbers);
            String field = (fields != null && fields.trim().length() > 0) ? fields : MemberUtils.MEMBER_FIELDS;
            // The member entity name comes from the dimension's membermodel value; no ordering is
            // given and at most 5000 rows are returned.
            obMems = QueryServiceHelper.query(obDimension.getString("membermodel"), field,
                                              new QFilter[] { modelFilter, dimensionFilter, memberFilter }, null, 5000);
        }
        
        return obMems;
    }
    
}
