package kd.sdk.epm.bgmd.util;

import static kd.sdk.epm.bgmd.util.example.Example.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.function.Executable;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * description: TestStore 测试数据, saved once: users alice(10), bob(11), carol(12, no model); model 1 (alice's) with
 * dimension Entity(20), its members E01-E03, business model BM01(30) and datasets 40, 41; model 2 (bob's) with
 * dimension Account(21), a member E01 and business model BM02(31) with dataset 42
 */
public final class TestStore {

    static {
        // These saves run once, when the class is first initialised. save appends, so saving again
        // would double every row and break the id lists the tests expect.
        QueryServiceHelper.save("bos_user", row("id", 10L, "number", "alice", "name", "Alice"),
                                row("id", 11L, "number", "bob", "name", "Bob"), row("id", 12L, "number", "carol", "name", "Carol"));
        // The creator sets whose models these are: alice (10) gets model 1, bob (11) gets model 2,
        // and carol (12) gets none.
        QueryServiceHelper.save("epm_model", model(1L, 10L), model(2L, 11L));
        QueryServiceHelper.save("epm_dimension", dimension(20L, "Entity", 1L), dimension(21L, "Account", 2L));
        // E01 is in both models, so only the model and dimension columns tell member 201 from
        // member 211.
        QueryServiceHelper.save("epm_membertree", member(201L, "E01", 1L, 20L), member(202L, "E02", 1L, 20L),
                                member(203L, "E03", 1L, 20L), member(211L, "E01", 2L, 21L));
        DynamicObjectCollection viewEntry = new DynamicObjectCollection();
        viewEntry.add(row("dimension", 20L, "view", null));
        QueryServiceHelper.save("eb_businessmodel", row("id", 30L, "number", "BM01", "name", "Sales", "model", 1L, "viewentry", viewEntry),
                                row("id", 31L, "number", "BM02", "name", "Cost", "model", 2L, "viewentry", null));
        QueryServiceHelper.save("eb_dataset", dataset(40L, 1L, 30L), dataset(41L, 1L, 30L), dataset(42L, 2L, 31L));
    }

    /**
     * Calling this empty method initialises the class, so the static saves have run before any
     * test queries the store.
     */
    public static void fill() {
        // the rows are saved once, when this class is first used
    }

    /** the ids of the rows, in order */
    public static List<Long> ids(List<DynamicObject> rows) {
        return rows.stream().map(row -> row.getLong("id")).collect(Collectors.toList());
    }

    /** the call ends in KDBizException with this message */
    public static void fails(String message, Executable call) {
        // This passes only when the call throws KDBizException and its message matches exactly.
        assertEquals(message, assertThrows(KDBizException.class, call).getMessage());
    }

    private static DynamicObject model(Long id, Long creator) {
        // The number and shownumber come from the id, so model 1 is M001 and model 2 is M002.
        return row("id", id, "number", "M00" + id, "name", "Model " + id, "shownumber", "M00" + id, "reportType", "budget",
                   "version", 1, "datasource", "default", "creator", creator, "level", 1);
    }

    private static DynamicObject dimension(Long id, String number, Long model) {
        return row("id", id, "number", number, "name", number, "membermodel", "epm_membertree", "shortnumber", number, "model", model);
    }

    private static DynamicObject member(Long id, String number, Long model, Long dimension) {
        return row("id", id, "number", number, "name", "Member " + number, "model", model, "dimension", dimension);
    }

    private static DynamicObject dataset(Long id, Long model, Long busModel) {
        return row("id", id, "number", "DS" + id, "name", "Dataset " + id, "model", model, "businessmodel", busModel);
    }
}
