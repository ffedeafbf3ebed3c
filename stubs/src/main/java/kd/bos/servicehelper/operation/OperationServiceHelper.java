// Stand-in for the kd.bos platform: runs the operations save, submit and audit on bills.
package kd.bos.servicehelper.operation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class OperationServiceHelper {

    private static final Log log = LogFactory.getLog(OperationServiceHelper.class);

    private static final AtomicLong lastId = new AtomicLong();

    /**
     * "save" gives a bill without id a new one and keeps it; "submit" and "audit" set its
     * billstatus to "B" and "C". Any other operation fails.
     */
    public static OperationResult executeOperate(String operationKey, String entityNumber,
                                                 DynamicObject[] dataEntities, OperateOption option) {
        String billStatus = "submit".equals(operationKey) ? "B" : "audit".equals(operationKey) ? "C" : null;
        if (billStatus == null && !"save".equals(operationKey)) {
            return new OperationResult(false, "不支持的操作：" + operationKey, new ArrayList<>());
        }
        List<Object> pkIds = new ArrayList<>();
        for (DynamicObject bill : dataEntities) {
            if (billStatus != null) {
                bill.set("billstatus", billStatus);
            } else {
                if (bill.getPkValue() == null) {
                    bill.set("id", lastId.incrementAndGet());
                }
                BusinessDataServiceHelper.keep(bill);
                log.info("saved {}", bill);
            }
            pkIds.add(bill.getPkValue());
        }
        return new OperationResult(true, null, pkIds);
    }
}
