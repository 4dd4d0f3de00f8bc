package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;

/**
 * Stands in for the platform's QueryServiceHelper: queries over one in-memory store of rows per entity name.
 */
public class QueryServiceHelper {

    private static final Map<String, List<DynamicObject>> STORE = new HashMap<>();

    /**
     * saves rows of an entity into the store (the host's part: the example and the tests fill it)
     */
    public static void save(String entityName, DynamicObject... rows) {
        STORE.computeIfAbsent(entityName, k -> new ArrayList<>()).addAll(Arrays.asList(rows));
    }

    public static boolean exists(String entityName, QFilter[] filters) {
        return !query(entityName, "id", filters, null, 1).isEmpty();
    }

    public static boolean exists(String entityName, Object pk) {
        return exists(entityName, new QFilter("id", QCP.equals, pk).toArray());
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        return query(entityName, selectFields, filters, null, -1);
    }

    /**
     * the rows that match every filter, at most top of them (all when top is negative), with the fields asked for;
     * a path such as viewentry.dimension.id gives its first part
     */
    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBys, int top) {
        // orderBys is ignored here and rows come back in save order, whereas the platform's query
        // sorts by it.
        List<DynamicObject> rows = STORE.getOrDefault(entityName, Collections.emptyList());
        String[] fields = selectFields.split(",");
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i].trim().split("\\.")[0];
            if (!rows.isEmpty() && rows.stream().noneMatch(row -> row.containsProperty(field))) {
                throw new KDBizException(entityName + " has no field " + field);
            }
            fields[i] = field;
        }

        DynamicObjectCollection result = new DynamicObjectCollection();
        for (DynamicObject row : rows) {
            if (top >= 0 && result.size() >= top) {
                break;
            }
            if (Arrays.stream(filters).allMatch(filter -> filter.test(row))) {
                DynamicObject selected = new DynamicObject();
                for (String field : fields) {
                    selected.set(field, row.get(field));
                }
                result.add(selected);
            }
        }
        return result;
    }
}
