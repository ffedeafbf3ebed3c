/*
 * Checks the four push services through doCustomService, the entry the platform calls. Each
 * service turns the data array of source bills into saved target bills, and the checks expect
 * billstatus C on them. The services' messages list the new bill ids after a ---- marker.
 * savedBills loads those ids back as bills of the target entity, so the assertions look at the
 * stored bills rather than the message text.
 */
package kd.scm.pur.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.api.ApiResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.scm.pur.api.PurWebApiService;

public class PurPushServiceTest {

    @Test
    public void orderPushSavesOneBillPerSourceWithDistinctEntries() {
        // Source 11 lists entry 1 twice, yet its bill must carry entries 1 and 2 once each, so
        // entry ids are collected into sets.
        ApiResult result = new PurPushToPurOrderService().doCustomService(JSON.parseObject("{\"data\":["
                + "{\"id\":11,\"entryentity\":[{\"entryid\":1},{\"entryid\":2},{\"entryid\":1}]},"
                + "{\"id\":12,\"entryentity\":[{\"entryid\":3}]}]}"));

        assertTrue(result.getSuccess());
        // With no failed source, the message starts straight at the ---- marker that precedes the
        // ids.
        assertTrue(result.getMessage(), result.getMessage().startsWith("----"));
        Map<Object, Set<Object>> entryIdsBySource = new HashMap<>();
        for (DynamicObject bill : savedBills(result.getMessage(), "pur_order")) {
            assertEquals("3", bill.get("srctype"));
            assertEquals("C", bill.get("billstatus"));
            Set<Object> entryIds = new HashSet<>();
            for (DynamicObject entry : entries(bill, "materialentry")) {
                entryIds.add(entry.get("srcbillentryid"));
            }
            // Keyed by srcbillid, so the expected map of two sources only matches when each source
            // produced its own bill.
            entryIdsBySource.put(bill.get("srcbillid"), entryIds);
        }
        Map<Object, Set<Object>> expected = new HashMap<>();
        // Expected ids are Long, so the saved fields must hold Long values, not the Integer that
        // fastjson gives for these small JSON numbers.
        expected.put(11L, new HashSet<>(Arrays.asList(1L, 2L)));
        expected.put(12L, new HashSet<>(Arrays.asList(3L)));
        assertEquals(expected, entryIdsBySource);
    }

    @Test
    public void orderPushReportsBillWithoutIdAndRefusesMissingData() {
        // The first source has no id. Its failure must lead the message as id:null, while the
        // second source is still pushed and saved.
        ApiResult result = new PurPushToPurOrderService().doCustomService(JSON.parseObject("{\"data\":["
                + "{\"entryentity\":[{\"entryid\":4}]},{\"id\":13,\"entryentity\":[{\"entryid\":5}]}]}"));

        String message = result.getMessage();
        assertTrue(message, message.startsWith("id:null下推失败。失败原因："));
        assertEquals(13L, savedBills(message, "pur_order").get(0).get("srcbillid"));

        // A map with no data key fails at once with 数据为空。
        result = new PurPushToPurOrderService().doCustomService(new HashMap<>());
        assertFalse(result.getSuccess());
        assertEquals("数据为空。", result.getMessage());
    }

    @Test
    public void instockPushSavesAndAuditsPurInstock() {
        // Instock and return both start from im_purinbill; only receipt starts from
        // im_purreceivebill.
        assertPushedAndAudited(new PurPushToPurInstockService(), "im_purinbill", "pur_instock");
    }

    @Test
    public void receiptPushSavesAndAuditsPurReceipt() {
        assertPushedAndAudited(new PurPushToPurReceiptService(), "im_purreceivebill", "pur_receipt");
    }

    @Test
    public void returnPushSavesAndAuditsPurReturn() {
        assertPushedAndAudited(new PurPushToPurReturnService(), "im_purinbill", "pur_return");
    }

    /**
     * One source bill with id 21 and one entry must yield exactly one target bill. That bill must
     * link back to the source entity and id and carry status C.
     */
    private static void assertPushedAndAudited(PurWebApiService service, String source, String target) {
        ApiResult result = service.doCustomService(
                JSON.parseObject("{\"data\":[{\"id\":21,\"entryentity\":[{\"entryid\":6}]}]}"));

        List<DynamicObject> bills = savedBills(result.getMessage(), target);
        assertEquals(1, bills.size());
        assertEquals(source, bills.get(0).get("srcbillentity"));
        assertEquals(21L, bills.get(0).get("srcbillid"));
        assertEquals("C", bills.get(0).get("billstatus"));
    }

    /**
     * Reads back, as bills of the given entity, the ids the message names after "----".
     */
    private static List<DynamicObject> savedBills(String message, String entityNumber) {
        List<DynamicObject> bills = new ArrayList<>();
        // Only digits after the marker are read, so a failure text before it is skipped. For
        // example, a message ending in ----101 yields the id 101. A message without the marker
        // makes substring(-1) throw, which fails the test.
        Matcher ids = Pattern.compile("\\d+").matcher(message.substring(message.indexOf("----")));
        while (ids.find()) {
            DynamicObject bill = BusinessDataServiceHelper.loadSingle(Long.valueOf(ids.group()), entityNumber);
            // Null here means the message named an id for which no bill of this entity was saved.
            assertNotNull(message, bill);
            bills.add(bill);
        }
        return bills;
    }

    @SuppressWarnings("unchecked")
    private static List<DynamicObject> entries(DynamicObject bill, String entryEntityKey) {
        return (List<DynamicObject>) bill.get(entryEntityKey);
    }
}
