/*
 * Checks the read helpers CubeUtils, BusinessModelUtils, DatasetUtils, DimensionUtils and
 * MemberUtils against the rows TestStore saves into QueryServiceHelper's static in-memory store.
 * Each test asks by id, number or owner and compares the ids or fields that come back. It also
 * covers the cases where no row matches, the default field lists used when fields are null or
 * blank, and the KDBizException messages of the argument checks. The signed-in user lives in the
 * single static RequestContext, so a user set in one test stays set for later tests in the same
 * JVM.
 */
package kd.sdk.epm.bgmd.util.model;

import static kd.sdk.epm.bgmd.util.TestStore.fails;
import static kd.sdk.epm.bgmd.util.TestStore.ids;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.epm.bgmd.util.TestStore;

/**
 * description: ModelUtilsTest, the reading jobs over the store
 */
class ModelUtilsTest {

    @BeforeAll
    static void fill() {
        // Forces TestStore's static block to run, so the store holds its rows before the first
        // query.
        TestStore.fill();
    }

    @Test
    void getModelsOfUserNumber() {
        // Model ownership goes by creator: bob is user 11, who created model 2 only.
        assertEquals(Arrays.asList(2L), ids(CubeUtils.getModels(null, "bob")));
    }

    @Test
    void getModelsFallsBackToSignedInUserAndGivesFieldsAskedFor() {
        // Sets the shared signed-in user to alice (10); with no user number, or with one that
        // matches no user, alice's model 1 is expected.
        RequestContext.get().setCurrUserId(10L);
        assertEquals(Arrays.asList(1L), ids(CubeUtils.getModels(null, null)));
        // With fields id,number the row carries only those two properties, since the store copies
        // just the fields asked for.
        DynamicObject model = CubeUtils.getModels("id,number", "nosuchuser").get(0);
        assertEquals(1L, model.getLong("id"));
        assertEquals("M001", model.getString("number"));
        assertFalse(model.containsProperty("name"));
        // carol (12) created no model, so the list is empty rather than null.
        assertTrue(CubeUtils.getModels(null, "carol").isEmpty());
    }

    @Test
    void getModel() {
        assertEquals("M001", CubeUtils.getModel(1L, null).getString("number"));
        // Numbers with no row, here M009, are skipped; no numbers at all give an empty result.
        assertEquals(Arrays.asList(1L, 2L), ids(CubeUtils.getModel("M001", "M002", "M009")));
        assertTrue(CubeUtils.getModel().isEmpty());
    }

    @Test
    void getBusModels() {
        // The business model is looked up within a model: BM01 under model 1 gives 30.
        assertEquals(30L, BusinessModelUtils.getBusModel(1L, "BM01", null).getLong("id"));
        assertEquals("BM01", BusinessModelUtils.getBusModel(30L, null).getString("number"));
        assertEquals(Arrays.asList(30L), ids(BusinessModelUtils.getBusModels(1L, null)));
    }

    @Test
    void getDatasets() {
        // Only datasets of model 1 and business model 30 are expected, in stored order; 42 belongs
        // to model 2.
        assertEquals(Arrays.asList(40L, 41L), ids(DatasetUtils.getDatasets(1L, 30L, null)));
        DynamicObject dataset = DatasetUtils.getDataset(41L, "id,number");
        assertEquals("DS41", dataset.getString("number"));
        assertFalse(dataset.containsProperty("name"));
    }

    @Test
    void getDimensions() {
        assertEquals(20L, DimensionUtils.getDimension(1L, "Entity", null).getLong("id"));
        assertEquals("Entity", DimensionUtils.getDimension(1L, 20L, null).getString("number"));
        assertEquals(Long.valueOf(20L), DimensionUtils.getDimensionId(1L, "Entity"));
        // Account is a dimension of model 2, so under model 1 the id is null.
        assertNull(DimensionUtils.getDimensionId(1L, "Account"));
    }

    @Test
    void getMembers() {
        // Only members of model 1 and dimension 20 count: E01 is also stored as 211 under model 2
        // and is left out, and E02 was not asked for.
        assertEquals(Arrays.asList(201L, 203L), ids(MemberUtils.getMembers(1L, 20L, Arrays.asList("E01", "E03"), null)));
    }

    @Test
    void missingRowsGiveNullOrEmpty() {
        // BM02 exists but under model 2, and 99 is no stored id, so both give null; member E01 of
        // dimension 21 belongs to model 2, so model 1 gives an empty list.
        assertNull(BusinessModelUtils.getBusModel(1L, "BM02", null));
        assertNull(BusinessModelUtils.getBusModel(99L, null));
        assertTrue(MemberUtils.getMembers(1L, 21L, Arrays.asList("E01"), null).isEmpty());
    }

    @Test
    void defaultFieldsWhenFieldsNullOrBlank() {
        // Null, empty and blank field strings all fall back to a default list; the store's query
        // throws for a field that no stored row has, so a default may name only stored fields.
        assertTrue(BusinessModelUtils.getBusModel(30L, null).containsProperty("viewentry"));
        assertTrue(BusinessModelUtils.getBusModel(1L, "BM01", " ").containsProperty("viewentry"));
        assertTrue(BusinessModelUtils.getBusModels(1L, "").get(0).containsProperty("name"));
        assertTrue(DatasetUtils.getDataset(40L, " ").containsProperty("name"));
        assertTrue(DimensionUtils.getDimension(1L, "Entity", "").containsProperty("membermodel"));
        assertTrue(MemberUtils.getMembers(1L, 20L, Arrays.asList("E02"), " ").get(0).containsProperty("name"));
    }

    @Test
    void verifyGuards() {
        // Id 0 counts as missing just like null, and a blank number or an empty list is refused
        // too, each with its own message.
        fails("modelId is null.", () -> CubeUtils.getModel(0L, null));
        fails("modelId is null.", () -> BusinessModelUtils.getBusModels(null, null));
        fails("busModelNumber is null.", () -> BusinessModelUtils.getBusModel(1L, " ", null));
        fails("busModelId is null.", () -> BusinessModelUtils.getBusModel(0L, null));
        fails("busModelId is null.", () -> DatasetUtils.getDatasets(1L, null, null));
        fails("datasetId is null.", () -> DatasetUtils.getDataset(null, null));
        fails("dimensionNumber is null.", () -> DimensionUtils.getDimension(1L, "", null));
        fails("dimensionId is null.", () -> DimensionUtils.getDimension(1L, 0L, null));
        fails("memberNumbers is null.", () -> MemberUtils.getMembers(1L, 20L, Collections.emptyList(), null));
    }
}
