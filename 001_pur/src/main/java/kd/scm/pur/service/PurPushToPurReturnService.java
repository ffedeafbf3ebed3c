/*
 * Takes a web API request whose "data" parameter lists source inbound bills, each with an "id" and
 * an "entryentity" list of rows carrying an "entryid", and pushes the listed rows into
 * collaborative return bills through the platform conversion service. checkParam cancels the call
 * with a failure result when "data" is absent. doService builds a bill-id to entry-id grouping and
 * passes it to toPurPurReturn. That method pushes bill by bill, accumulates the generated targets,
 * and runs ScmcUtil.dealConvertResult on them once. Per-bill failure reasons and that batch text
 * form the message stored on the API result.
 */
package kd.scm.pur.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.api.ApiResult;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.datamodel.IRefrencedataProvider;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.botp.ConvertServiceHelper;
import kd.scm.common.util.ScmcUtil;
import kd.scm.pur.api.PurWebApiService;
import kd.scm.pur.api.args.ApiArgs;

/**
 * 供应链采购退货单下推协同采购退货单
 */
public class PurPushToPurReturnService extends PurWebApiService {
    private static Log log = LogFactory.getLog(PurPushToPurReturnService.class);
    /**
     * 采购入库单
     */
    private static final String IM_PURINBILL = "im_purinbill";
    /**
     * 协同采购退货单
     */
    private static final String PUR_PURRETURN = "pur_return";
    /**
     * 采购入库单单据体
     */
    private static final String IM_PURINBILL_ENTRY = "billentry";
    /**
     * After the base checks, only a missing or null "data" is rejected; an empty list is accepted
     * and yields an empty message.
     */
    @Override
    protected void checkParam(ApiArgs apiArgs) {
        super.checkParam(apiArgs);
        Map<String, Object> param = apiArgs.getParam();
        Object data = param.get("data");
        if (null == data) {
            apiArgs.setCancel(true);
            apiArgs.setResult(ApiResult.fail(ResManager.loadKDString("数据为空。", "PurPushToPurReturnService_0", "scm-pur-webapi")));
        }
    }
    @Override
    protected void doService(ApiArgs apiArgs) {
        super.doService(apiArgs);
        Map<String, Object> param = apiArgs.getParam();
        Object data = param.get("data");
        Map<String, Object> entityMap = null;
        // Outer key bill id, inner key entry id; when two elements share a bill id, put keeps only
        // the rows of the later one.
        Map<String, Map<String, Map<String, Object>>> entryDataMap = new HashMap<>(1024);
        // The cast is unchecked: a "data" value that is not a List, or elements that are not Maps,
        // cause a ClassCastException.
        List<Object> dataList = (List) data;
        for (Object object : dataList) {
            if (null == object) {
                continue;
            }
            entityMap = (Map<String, Object>) object;
            // A missing id becomes the text "null" here, so elements lacking ids are merged under
            // that key.
            String id = String.valueOf(entityMap.get("id"));
            List<Object> entryList = (List<Object>) entityMap.get("entryentity");
            Map<String, Map<String, Object>> entryDetailMap = new HashMap<>();
            for (Object entry : entryList) {
                Map<String, Object> entryMap = (Map<String, Object>) entry;
                String entryId = String.valueOf(entryMap.get("entryid"));
                // Duplicate entry ids keep the first row map; since only keys reach the push, rows
                // with entryid 7 and 7 give one selected row.
                entryDetailMap.putIfAbsent(entryId, entryMap);
            }
            entryDataMap.put(id, entryDetailMap);
        }
        // 调用下推接口
        Object result = toPurPurReturn(entryDataMap);
        // Stores the text from toPurPurReturn as the message; the result object must already be
        // set on apiArgs.
        apiArgs.getResult().setMessage(String.valueOf(result));
    }

    private Object toPurPurReturn(Map<String, Map<String, Map<String, Object>>> entryDataMap)
    {
        // Shared across all bills; each iteration overwrites the selected rows before pushing.
        PushArgs pushArgs = new PushArgs();
        // 源单类型
        pushArgs.setSourceEntityNumber(IM_PURINBILL);
        // 目标单类型
        pushArgs.setTargetEntityNumber(PUR_PURRETURN);
        // 生成报告
        pushArgs.setBuildConvReport(true);
        // Used to load the generated return bills with their referenced data.
        MainEntityType mainType = EntityMetadataCache.getDataEntityType(PUR_PURRETURN);
        IRefrencedataProvider refDataProvider = new IRefrencedataProvider() {
            @Override
            public void fillReferenceData(Object[] dataEntitys, IDataEntityType dType) {
                //使用自动加载引用字段
                BusinessDataServiceHelper.loadRefence(dataEntitys, dType);
            }
        };
        List<DynamicObject> pushedDataList = new ArrayList<>();
        StringBuilder msgSb = new StringBuilder();
        StringBuilder exceptionMessage = new StringBuilder();
        // Each bill gets its own push call, so a failing bill is reported while the others still
        // convert; e.g. three bills with one failing give one failure line and the two others'
        // targets.
        for (Map.Entry<String, Map<String, Map<String, Object>>> entryData : entryDataMap.entrySet()) {
            Map<String, Map<String, Object>> entryMap = entryData.getValue();
            List<ListSelectedRow> selectedRowList = new ArrayList<>(entryMap.size());
            for (Map.Entry<String, Map<String, Object>> entry :entryMap.entrySet()) {
                ListSelectedRow row = new ListSelectedRow();
                // Rows point at entries of the "billentry" collection of the given bill,
                // restricting the conversion to those entries.
                row.setPrimaryKeyValue(entryData.getKey());
                row.setEntryEntityKey(IM_PURINBILL_ENTRY);
                row.setEntryPrimaryKeyValue(entry.getKey());
                selectedRowList.add(row);
            }
            pushArgs.setSelectedRows(selectedRowList);
            ConvertOperationResult result = ConvertServiceHelper.push(pushArgs);
            // 判断是否下推成功
            if (result.isSuccess()) {
                // Targets are loaded with references filled and kept in pushedDataList before
                // release is called on the result.
                List<DynamicObject> targetData = result.loadTargetDataObjects(refDataProvider, mainType);
                pushedDataList.addAll(targetData);
                result.release(refDataProvider, mainType);
            } else {
                // One line per failed bill goes into the returned text; exceptionMessage repeats
                // the reasons for logging.
                msgSb.append("id:").append(entryData.getKey()).append(ResManager.loadKDString("下推失败。", "PurPushToPurReturnService_1", "scm-pur-webapi"))
                        .append(ResManager.loadKDString("失败原因：", "PurPushToPurReturnService_2", "scm-pur-webapi")).append(result.getMessage()).append("。\n");
                exceptionMessage.append(ResManager.loadKDString("@@@供应链采购退货单下推协同采购退货单异常：", "PurPushToPurReturnService_3", "scm-pur-webapi")).append(result.getMessage());
            }
        }
        // Logged whether or not a push failed; with no failures the text is empty.
        if (log.isWarnEnabled()) {
            log.warn("exceptionMessage:{}", exceptionMessage);
        }
        // A single call processes all targets from successful bills, appended after a "----"
        // separator.
        if (pushedDataList.size() > 0) {
            // 处理下推生成的协同采购退货单
            String msg = ScmcUtil.dealConvertResult(pushedDataList, PUR_PURRETURN, true);
            msgSb.append("----").append(msg);
        }
        // An empty string when no bills were pushed; failure lines, then the batch text,
        // otherwise.
        return msgSb.toString();
    }
}
