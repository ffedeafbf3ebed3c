// Stand-in for the kd.bos platform: bill conversion, one target bill per selected source bill.
package kd.bos.servicehelper.botp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.datamodel.ListSelectedRow;

public class ConvertServiceHelper {

    /**
     * Each target bill holds the source entity number ("srcbillentity"), the source bill id
     * ("srcbillid") and, under the rows' entry entity key, one entry per selected entry with its
     * source entry id ("srcbillentryid"). Keys must be whole numbers.
     */
    @SuppressWarnings("unchecked")
    public static ConvertOperationResult push(PushArgs pushArgs) {
        List<ListSelectedRow> rows = pushArgs.getSelectedRows();
        if (rows == null || rows.isEmpty()) {
            return new ConvertOperationResult(false, "没有选中要下推的行", null);
        }
        Map<Long, DynamicObject> targets = new LinkedHashMap<>();
        for (ListSelectedRow row : rows) {
            for (Object key : new Object[] { row.getPrimaryKeyValue(), row.getEntryPrimaryKeyValue() }) {
                if (!String.valueOf(key).matches("-?\\d+")) {
                    return new ConvertOperationResult(false, "主键“" + key + "”不是整数", null);
                }
            }
            Long billId = Long.valueOf(String.valueOf(row.getPrimaryKeyValue()));
            String entryKey = row.getEntryEntityKey();
            DynamicObject bill = targets.computeIfAbsent(billId, id -> {
                DynamicObject target = new DynamicObject(
                        EntityMetadataCache.getDataEntityType(pushArgs.getTargetEntityNumber()));
                target.set("srcbillentity", pushArgs.getSourceEntityNumber());
                target.set("srcbillid", id);
                target.set(entryKey, new ArrayList<DynamicObject>());
                return target;
            });
            DynamicObject entry = new DynamicObject(() -> entryKey);
            entry.set("srcbillentryid", Long.valueOf(String.valueOf(row.getEntryPrimaryKeyValue())));
            ((List<DynamicObject>) bill.get(entryKey)).add(entry);
        }
        return new ConvertOperationResult(true, null, new ArrayList<>(targets.values()));
    }
}
