/*
 * Checks that PurVerifyApi hands each verify or unVerify request to the eventual-consistency
 * engine as one task, and turns an engine failure into a failed result. The engine's task list is
 * static and grows across cases, so each case looks only at the tasks added since it started. The
 * last case switches the engine off and switches it back on in finally, so the other cases still
 * find it available.
 */
package kd.scm.pur.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Test;

import kd.bos.kdtx.sdk.ext.consumer.ECServiceHelper;
import kd.bos.kdtx.sdk.ext.consumer.ECServiceHelper.Task;
import kd.bos.openapi.common.result.CustomApiResult;

public class PurVerifyApiTest {

    /**
     * Two records, so verify's dispose list of three shows exactly one entry added after them, and
     * unVerify's list of two shows none.
     */
    private static final String RECORDS = "[{\"billno\":\"AP-1\"},{\"billno\":\"AP-2\"}]";

    @Test
    public void verifySendsTheRecordsAndTheDataChannel() {
        Task task = acceptedTask(() -> new PurVerifyApi().verify(RECORDS, true), "ap_verify");

        List<Map<String, Object>> list = disposeList(task);
        assertEquals(3, list.size());
        assertEquals("AP-2", list.get(1).get("billno"));
        // For verify the records come first in their given order, then a map holding only
        // dataChannel ierp.
        assertEquals(Collections.singletonMap("dataChannel", "ierp"), list.get(2));
        assertEquals(true, task.param.get("isverify"));
    }

    @Test
    public void unVerifySendsJustTheRecordsAndTheFlagAsGiven() {
        Task task = acceptedTask(() -> new PurVerifyApi().unVerify(RECORDS, true), "ap_unverify");

        List<Map<String, Object>> list = disposeList(task);
        assertEquals(2, list.size());
        assertEquals("AP-1", list.get(0).get("billno"));
        assertEquals(true, task.param.get("isverify"));
    }

    @Test
    public void aFailingEngineIsReportedAsAFailure() {
        ECServiceHelper.setAvailable(false);
        try {
            // Both calls run while the engine throws; each must return a false status with the
            // engine's exception message instead of letting the exception out.
            for (CustomApiResult<Object> result : Arrays.asList(new PurVerifyApi().verify(RECORDS, true),
                    new PurVerifyApi().unVerify(RECORDS, false))) {
                assertFalse(result.getStatus());
                assertEquals("The eventual-consistency engine is not available.", result.getMessage());
            }
        } finally {
            ECServiceHelper.setAvailable(true);
        }
    }

    /**
     * Runs the call, checks it succeeded and that the engine accepted exactly one task of the given
     * business type for IVerifyService, and returns it.
     */
    private static Task acceptedTask(Supplier<CustomApiResult<Object>> call, String businessType) {
        // The static list already holds tasks from earlier cases, so the count before the call is
        // the index the new task must take.
        int before = ECServiceHelper.getAcceptedTasks().size();
        assertTrue(call.get().getStatus());
        List<Task> tasks = ECServiceHelper.getAcceptedTasks();
        assertEquals(before + 1, tasks.size());
        Task task = tasks.get(before);
        // The business key is the business type with _wbsmcpur appended, e.g. ap_verify gives
        // ap_verify_wbsmcpur.
        assertEquals(Arrays.asList(businessType, businessType + "_wbsmcpur", "scm", "pur", "IVerifyService"),
                Arrays.asList(task.businessType, task.businessKey, task.cloudId, task.appId, task.serviceName));
        return task;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> disposeList(Task task) {
        return (List<Map<String, Object>>) task.param.get("disposelist");
    }
}
