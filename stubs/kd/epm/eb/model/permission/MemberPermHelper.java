package kd.epm.eb.model.permission;

import java.util.LinkedHashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * Stands in for the EPM application's model permission: a user may use the models that it created.
 */
public class MemberPermHelper {

    public static Set<Long> getLimitedModelListByUser(Long userId) {
        Set<Long> modelIds = new LinkedHashSet<>();
        for (DynamicObject model : QueryServiceHelper.query("epm_model", "id", new QFilter("creator", QCP.equals, userId).toArray())) {
            modelIds.add(model.getLong("id"));
        }
        return modelIds;
    }
}
