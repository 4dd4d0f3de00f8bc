package kd.bos.orm.query;

/**
 * Stands in for the platform's QCP: the compare operators of a QFilter.
 */
public class QCP {

    public static final String equals = "=";
    public static final String in = "in";
}
