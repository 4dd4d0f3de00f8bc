/*
 * Drives the member selector helpers F7Utils and F8Utils against the rows TestStore saves, and
 * checks what they hand to NewF7Utils. Each open call is checked by reading back the
 * MemberF7Parameter stored under NewF7Utils.PARAMETER on a show parameter. On the event route that
 * is the event's own show parameter; on the view route it is a new one passed to showForm.
 * getDefault builds an F7Parameter from the model, dimension, business model and dataset ids. The
 * other tests fill an F7Parameter by hand and pass it through the openF7 helper, which fixes model
 * 1 and dimension 20.
 */
package kd.sdk.epm.bgmd.util.f7;

import static kd.sdk.epm.bgmd.util.TestStore.fails;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.epm.eb.business.memberf7.MemberF7Parameter;
import kd.epm.eb.business.memberf7.NewF7Utils;
import kd.sdk.epm.bgmd.util.TestStore;

/**
 * description: F7UtilsTest, the member F7 and F8 and their parameters
 */
class F7UtilsTest {

    /**
     * TestStore.fill has an empty body, but calling it makes the JVM initialise TestStore, whose
     * static block saves the rows once, before any test queries them.
     */
    @BeforeAll
    static void fill() {
        TestStore.fill();
    }

    @Test
    void getDefault() {
        // Dimension number Entity belongs to model 1, so it is expected to resolve to id 20, while
        // the business model and dataset ids pass through unchanged.
        F7Parameter byNumber = F7Utils.get().getDefault(1L, "Entity", 30L, Arrays.asList(40L));
        assertEquals(Arrays.asList(1L, 20L, 30L), Arrays.asList(byNumber.getModelId(), byNumber.getDimensionId(), byNumber.getBusModelId()));
        assertEquals(Arrays.asList(40L), byNumber.getDatasetIds());
        assertEquals(Long.valueOf(20L), F8Utils.get().getDefault(1L, 20L, null, null).getDimensionId());
        // Account is dimension 21 of model 2, so under model 1 no default is expected and the
        // result is null.
        assertNull(F7Utils.get().getDefault(1L, "Account", null, null));
    }

    @Test
    void openF7OnViewWithCallBack() {
        F7Parameter f7Param = F7Utils.get().getDefault(1L, 20L, 30L, null);
        // A one-element array lets the lambda, which serves as IFormView.showForm, hand the shown
        // parameter back out, since a lambda may only capture effectively final locals.
        FormShowParameter[] shown = new FormShowParameter[1];
        F7Utils.get().openF7(parameter -> shown[0] = parameter, new CloseCallBack(this, "pick"), f7Param);

        // The view route builds its own show parameter with the selector's form id and the given
        // callback; multiSelect false marks the single-select F7.
        assertEquals(NewF7Utils.FORM_ID, shown[0].getFormId());
        assertEquals("pick", shown[0].getCloseCallBack().getActionId());
        MemberF7Parameter opened = (MemberF7Parameter) shown[0].getCustomParam(NewF7Utils.PARAMETER);
        assertEquals(Arrays.asList(1L, 20L, 30L, false), Arrays.asList(opened.get("modelId"), opened.get("dimensionId"),
                                                                       opened.get("busModelId"), opened.get("multiSelect")));
    }

    @Test
    void openF8FromEvent() {
        ListShowParameter listShow = new ListShowParameter();
        listShow.setMultiSelect(true);
        // The event route writes into the event's ListShowParameter itself, so listShow is read
        // back afterwards.
        F8Utils.get().openF8(new BeforeF7SelectEvent(listShow), null, F8Utils.get().getDefault(1L, 20L, null, null));

        MemberF7Parameter opened = (MemberF7Parameter) listShow.getCustomParam(NewF7Utils.PARAMETER);
        // The F8 is expected to come out multi-select and to return ListSelectedRow rows.
        assertEquals(Arrays.asList(1L, 20L, true, ListSelectedRow.class.getName()), Arrays.asList(opened.get("modelId"),
                     opened.get("dimensionId"), opened.get("multiSelect"), opened.get("returnClassName")));
        // No callback was passed, and NewF7Utils.hand only sets a non-null one, so none is set.
        assertNull(listShow.getCloseCallBack());
    }

    @Test
    void eventListMultiSelectWinsOverParameter() {
        ListShowParameter multiList = new ListShowParameter();
        multiList.setMultiSelect(true);
        // Case by case: a multi-select list gives true even with a default parameter; a
        // single-select list gives false though the parameter asks for multiple; a plain form,
        // which has no such setting, takes the parameter's true.
        assertEquals(true, openF7(multiList, new F7Parameter()).get("multiSelect"));
        F7Parameter multi = new F7Parameter();
        multi.setMultiSelect(true);
        assertEquals(false, openF7(new ListShowParameter(), multi).get("multiSelect"));
        assertEquals(true, openF7(new FormShowParameter(), multi).get("multiSelect"));
    }

    @Test
    void rangeTypeAndCustomRange() {
        F7Parameter f7Param = new F7Parameter();
        f7Param.setRangeType(25);
        // Traced: rangeType 25 is expected to go out as 40 and 20 as 20; an empty custom range
        // leaves 20, and a non-empty one turns it into 30 and is handed on as cusRange.
        assertEquals(40, openF7(new FormShowParameter(), f7Param).get("rangeType"));
        f7Param.setRangeType(20);
        assertEquals(20, openF7(new FormShowParameter(), f7Param).get("rangeType"));
        f7Param.setCusRange(Collections.emptyList());
        assertEquals(20, openF7(new FormShowParameter(), f7Param).get("rangeType"));
        f7Param.setCusRange(Arrays.asList("E01"));
        MemberF7Parameter opened = openF7(new FormShowParameter(), f7Param);
        assertEquals(Arrays.asList(30, Arrays.asList("E01")), Arrays.asList(opened.get("rangeType"), opened.get("cusRange")));
    }

    @Test
    void filtersAndSelectIdsHandedOn() {
        F7Parameter f7Param = new F7Parameter();
        List<QFilter> filters = Arrays.asList(new QFilter("number", "=", "E01"));
        Map<Long, Integer> selectIds = Collections.singletonMap(201L, 1);
        f7Param.setFilters(filters);
        f7Param.setSelectIds(selectIds);
        MemberF7Parameter opened = openF7(new FormShowParameter(), f7Param);
        // The filters are expected under customFilters and the select ids under selectIds, each
        // equal to what was set.
        assertEquals(Arrays.asList(filters, selectIds), Arrays.asList(opened.get("customFilters"), opened.get("selectIds")));
    }

    @Test
    void badParameters() {
        BeforeF7SelectEvent evt = new BeforeF7SelectEvent(new ListShowParameter());
        // Dimension 21 is in model 2, so the F8 default for model 1 finds no dimension row; a null
        // parameter, dimension id 0 and model id 0 are each expected to end in params is null.
        fails("dimension is null.", () -> F8Utils.get().openF8(evt, null, F8Utils.get().getDefault(1L, 21L, null, null)));
        fails("params is null.", () -> F7Utils.get().openF7(evt, null, null));
        fails("params is null.", () -> F7Utils.get().openF7(evt, null, F7Utils.get().getDefault(1L, 0L, null, null)));
        fails("params is null.", () -> F8Utils.get().openF8(evt, null, F8Utils.get().getDefault(0L, 20L, null, null)));
    }

    /** opens the F7 of model 1, dimension 20 from an event with this show parameter, and gives back what was opened */
    private static MemberF7Parameter openF7(FormShowParameter showParameter, F7Parameter f7Param) {
        // The caller's parameter is overwritten here, so each call opens model 1, dimension 20
        // whatever was set before; the event route stores the result on the show parameter and
        // sets no form id, so it is read from there.
        f7Param.setModelId(1L);
        f7Param.setDimensionId(20L);
        F7Utils.get().openF7(new BeforeF7SelectEvent(showParameter), null, f7Param);
        return (MemberF7Parameter) showParameter.getCustomParam(NewF7Utils.PARAMETER);
    }
}
