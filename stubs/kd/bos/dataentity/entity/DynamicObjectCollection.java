package kd.bos.dataentity.entity;

import java.util.ArrayList;

/**
 * Stands in for the platform's DynamicObjectCollection: a list of rows.
 */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {
}
