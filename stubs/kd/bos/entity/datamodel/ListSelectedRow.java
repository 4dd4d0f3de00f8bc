package kd.bos.entity.datamodel;

/**
 * Stands in for the platform's ListSelectedRow: a row selected in a list, the class that a selector returns.
 */
public class ListSelectedRow {
}
