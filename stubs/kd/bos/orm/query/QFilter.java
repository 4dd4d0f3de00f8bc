package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Stands in for the platform's QFilter: and-ed conditions (property, compare, value) that a row must hold.
 */
public class QFilter {

    private final List<Object[]> conditions = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        and(property, cp, value);
    }

    public QFilter and(String property, String cp, Object value) {
        conditions.add(new Object[] { property, cp, value });
        return this;
    }

    public QFilter[] toArray() {
        return new QFilter[] { this };
    }

    /**
     * whether the row holds every condition: "in" on a collection of values, else "=" on the value
     */
    public boolean test(DynamicObject row) {
        for (Object[] condition : conditions) {
            Object value = row.get((String) condition[0]);
            boolean hit = QCP.in.equals(condition[1])
                    ? ((Collection<?>) condition[2]).stream().anyMatch(v -> same(value, v))
                    : same(value, condition[2]);
            if (!hit) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }
}
