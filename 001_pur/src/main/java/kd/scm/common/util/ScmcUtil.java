package kd.scm.common.util;

import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.servicehelper.operation.OperationServiceHelper;

public class ScmcUtil {

    /**
     * Saves the bills a push generated, and submits and audits them too when isAudit is true.
     * Returns a message naming the ids of the bills saved, or the message of the first operation
     * that failed.
     */
    public static String dealConvertResult(List<DynamicObject> targetDatas, String entityNumber, boolean isAudit) {
        DynamicObject[] bills = targetDatas.toArray(new DynamicObject[0]);
        String[] operationKeys = isAudit ? new String[] { "save", "submit", "audit" } : new String[] { "save" };
        OperationResult result = null;
        for (String operationKey : operationKeys) {
            result = OperationServiceHelper.executeOperate(operationKey, entityNumber, bills, OperateOption.create());
            if (!result.isSuccess()) {
                return result.getMessage();
            }
        }
        return ResManager.loadKDString("生成单据成功，id：", "ScmcUtil_0", "scm-common") + result.getSuccessPkIds();
    }
}
