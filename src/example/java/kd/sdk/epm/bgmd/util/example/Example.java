/*
 * Seeds an in-memory store through QueryServiceHelper.save with users, models, one dimension and
 * its members, a business model and two datasets, then calls each lookup helper and prints what it
 * returns. The saves must come before the queries that read those rows. The F7 and F8 openers come
 * next: F7 hands its shown parameter to a callback, while F8 writes into the list parameter inside
 * an event. The last model queries run only after the current user id is set to 10.
 */
package kd.sdk.epm.bgmd.util.example;

import java.util.Arrays;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.list.ListShowParameter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.epm.eb.business.memberf7.NewF7Utils;
import kd.sdk.epm.bgmd.util.f7.F7Parameter;
import kd.sdk.epm.bgmd.util.f7.F7Utils;
import kd.sdk.epm.bgmd.util.f7.F8Utils;
import kd.sdk.epm.bgmd.util.model.BusinessModelUtils;
import kd.sdk.epm.bgmd.util.model.CubeUtils;
import kd.sdk.epm.bgmd.util.model.DatasetUtils;
import kd.sdk.epm.bgmd.util.model.DimensionUtils;
import kd.sdk.epm.bgmd.util.model.MemberUtils;

/**
 * description: Example 示例, plays the host's part: saves rows into the store, then calls each job and prints what comes back
 */
public class Example {

    public static void main(String[] args) {
        // Dimension 20 in model 1; its membermodel names "epm_entitymembertree", the entity that
        // the member rows are saved to below.
        DynamicObject dimension = row("id", 20L, "number", "Entity", "name", "Entity", "membermodel", "epm_entitymembertree",
                                      "shortnumber", "En", "model", 1L);
        QueryServiceHelper.save("bos_user", row("id", 10L, "number", "alice", "name", "Alice"),
                                row("id", 11L, "number", "bob", "name", "Bob"));
        // Creators 10 and 11 match the saved users, so M001 and M002 belong to user 10 (alice) and
        // M003 to user 11 (bob).
        QueryServiceHelper.save(CubeUtils.MODEL_ENTITY, model(1L, "M001", 10L), model(2L, "M002", 10L), model(3L, "M003", 11L));
        QueryServiceHelper.save(DimensionUtils.DIMENSION_ENTITY, dimension);
        QueryServiceHelper.save("epm_entitymembertree", member(201L, "E01"), member(202L, "E02"), member(203L, "E03"));
        DynamicObjectCollection viewEntry = new DynamicObjectCollection();
        // The view entry links dimension 20 to the business model and leaves its view as null.
        viewEntry.add(row("dimension", 20L, "view", null));
        QueryServiceHelper.save(BusinessModelUtils.BUSINESS_MODEL_ENTITY,
                                row("id", 30L, "number", "BM01", "name", "Sales", "model", 1L, "viewentry", viewEntry));
        // Both datasets point to business model 30 in model 1, so getDatasets(1L, 30L, null) has
        // two rows to match.
        QueryServiceHelper.save(DatasetUtils.DATASET_ENTITY,
                                row("id", 40L, "number", "DS01", "name", "Income", "model", 1L, "businessmodel", 30L),
                                row("id", 41L, "number", "DS02", "name", "Cost", "model", 1L, "businessmodel", 30L));

        // The trailing null sits where the getDataset call passes the field list "id,number".
        print("CubeUtils.getModel(1L, null)", CubeUtils.getModel(1L, null));
        print("CubeUtils.getModel(\"M001\", \"M002\")", CubeUtils.getModel("M001", "M002"));
        print("BusinessModelUtils.getBusModel(1L, \"BM01\", null)", BusinessModelUtils.getBusModel(1L, "BM01", null));
        print("BusinessModelUtils.getBusModel(30L, null)", BusinessModelUtils.getBusModel(30L, null));
        print("BusinessModelUtils.getBusModels(1L, null)", BusinessModelUtils.getBusModels(1L, null));
        print("DatasetUtils.getDatasets(1L, 30L, null)", DatasetUtils.getDatasets(1L, 30L, null));
        print("DatasetUtils.getDataset(41L, \"id,number\")", DatasetUtils.getDataset(41L, "id,number"));
        print("DimensionUtils.getDimension(1L, \"Entity\", null)", DimensionUtils.getDimension(1L, "Entity", null));
        print("DimensionUtils.getDimension(1L, 20L, null)", DimensionUtils.getDimension(1L, 20L, null));
        print("DimensionUtils.getDimensionId(1L, \"Entity\")", DimensionUtils.getDimensionId(1L, "Entity"));
        print("MemberUtils.getMembers(1L, 20L, [E01, E03], null)", MemberUtils.getMembers(1L, 20L, Arrays.asList("E01", "E03"), null));

        // Builds the F7 parameter from model 1, dimension number "Entity", business model 30 and
        // datasets 40 and 41; the print reads those ids back from it.
        F7Parameter f7Param = F7Utils.get().getDefault(1L, "Entity", 30L, Arrays.asList(40L, 41L));
        print("F7Utils.get().getDefault(1L, \"Entity\", 30L, [40, 41])", "model " + f7Param.getModelId()
              + ", dimension " + f7Param.getDimensionId() + ", busModel " + f7Param.getBusModelId() + ", datasets " + f7Param.getDatasetIds());
        // Both settings are made on the same parameter object before it is handed to openF7.
        f7Param.setOnlySelLeaf(true);
        f7Param.setCusRange(Arrays.asList("E01", "E02"));
        // The lambda receives the form parameter that openF7 shows and prints its form id, the
        // value under NewF7Utils.PARAMETER, and the action id "entityF7" from the CloseCallBack
        // passed in.
        F7Utils.get().openF7(shown -> print("F7 on a view, shown", shown.getFormId() + " " + shown.getCustomParam(NewF7Utils.PARAMETER)
                                            + ", callback " + shown.getCloseCallBack().getActionId()),
                             new CloseCallBack(new Example(), "entityF7"), f7Param);

        ListShowParameter listShow = new ListShowParameter();
        listShow.setMultiSelect(true);
        // openF8 gets no values from its return; the result is read back from listShow, the object
        // wrapped in the event.
        F8Utils.get().openF8(new BeforeF7SelectEvent(listShow), null, F8Utils.get().getDefault(1L, 20L, null, null));
        print("F8 from an event, its show parameter", listShow.getCustomParam(NewF7Utils.PARAMETER));

        // User 10 is the row saved as alice.
        RequestContext.get().setCurrUserId(10L);
        print("CubeUtils.getModels(null, \"bob\")", CubeUtils.getModels(null, "bob"));
        print("CubeUtils.getModels(null, null), alice signed in", CubeUtils.getModels(null, null));
        // No saved user has the number "nosuchuser".
        print("CubeUtils.getModels(\"id,number\", \"nosuchuser\")", CubeUtils.getModels("id,number", "nosuchuser"));
    }

    private static DynamicObject model(Long id, String number, Long creator) {
        // The number is reused in name and shownumber, so model(1L, "M001", 10L) gives the name
        // "Model M001".
        return row("id", id, "number", number, "name", "Model " + number, "shownumber", number, "reportType", "budget",
                   "version", 1, "datasource", "default", "creator", creator, "level", 1);
    }

    private static DynamicObject member(Long id, String number) {
        // Each member carries model 1 and dimension 20 to match the saved dimension row.
        return row("id", id, "number", number, "name", "Member " + number, "model", 1L, "dimension", 20L);
    }

    /**
     * Reads arguments as alternating name and value pairs. row("id", 10L, "number", "alice") sets
     * id to 10 and number to "alice". An odd count throws ArrayIndexOutOfBoundsException on the
     * last name, and a non-String name throws ClassCastException.
     */
    public static DynamicObject row(Object... namesAndValues) {
        DynamicObject row = new DynamicObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            row.set((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return row;
    }

    private static void print(String call, Object result) {
        // String concatenation prints a null result as "null".
        System.out.println(call + ":\n    " + result);
    }
}
