/*
 * Takes a web API request whose "data" parameter lists source receiving bills, each with an "id"
 * and an "entryentity" list of rows carrying an "entryid", and turns the listed rows into
 * collaborative receipts through the platform push (conversion) service. checkParam marks the call
 * cancelled with a failure result when "data" is absent. doService groups the row ids under their
 * bill ids and passes that grouping to toPurPurReceipt. That method pushes one bill at a time and
 * collects every generated target object, then hands them to ScmcUtil.dealConvertResult in a
 * single batch. Failure lines per bill and the batch's result text are joined into the message set
 * on the API result.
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
 * 供应链采购收货单下推协同采购收货单
 */
public class PurPushToPurReceiptService extends PurWebApiService {
    private static Log log = LogFactory.getLog(PurPushToPurReceiptService.class);
    /**
     * 采购收货单
     */
    private static final String IM_PURRECEIVEBILL = "im_purreceivebill";
    /**
     * 协同采购收货单
     */
    private static final String PUR_PURRECEIPT = "pur_receipt";
    /**
     * 采购收货单单据体
     */
    private static final String IM_PURRECEIVEBILL_ENTRY = "billentry";
    /**
     * Base checks run first; a missing or null "data" fails the call, while an empty list passes
     * and ends with an empty message.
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
        // Bill id to (entry id to raw row map); a later element with the same bill id replaces the
        // earlier one's rows, since put overwrites.
        Map<String, Map<String, Map<String, Object>>> entryDataMap = new HashMap<>(1024);
        // Unchecked cast: "data" must be a List whose elements are Maps, otherwise a
        // ClassCastException is thrown.
        List<Object> dataList = (List) data;
        for (Object object : dataList) {
            if (null == object) {
                continue;
            }
            entityMap = (Map<String, Object>) object;
            // String.valueOf turns a missing id into the text "null", so all such elements share
            // that one key.
            String id = String.valueOf(entityMap.get("id"));
            List<Object> entryList = (List<Object>) entityMap.get("entryentity");
            Map<String, Map<String, Object>> entryDetailMap = new HashMap<>();
            for (Object entry : entryList) {
                Map<String, Object> entryMap = (Map<String, Object>) entry;
                String entryId = String.valueOf(entryMap.get("entryid"));
                // Only the key is used downstream, so duplicate entry ids collapse: rows with
                // entryid 5 and 5 become one selected row, keeping the first map.
                entryDetailMap.putIfAbsent(entryId, entryMap);
            }
            entryDataMap.put(id, entryDetailMap);
        }
        // 调用下推接口
        Object result = toPurPurReceipt(entryDataMap);
        // The message is plain text from toPurPurReceipt; getResult() must already hold a result
        // object here.
        apiArgs.getResult().setMessage(String.valueOf(result));
    }

    private Object toPurPurReceipt(Map<String, Map<String, Map<String, Object>>> entryDataMap)
    {
        // One PushArgs serves every bill; only its selected rows are replaced on each pass of the
        // loop below.
        PushArgs pushArgs = new PushArgs();
        // 源单类型
        pushArgs.setSourceEntityNumber(IM_PURRECEIVEBILL);
        // 目标单类型
        pushArgs.setTargetEntityNumber(PUR_PURRECEIPT);
        // 生成报告
        pushArgs.setBuildConvReport(true);
        // Target metadata is needed to load the pushed objects together with their referenced
        // data.
        MainEntityType mainType = EntityMetadataCache.getDataEntityType(PUR_PURRECEIPT);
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
        // Bills are pushed separately, so one failure does not stop the rest: with bills A and B
        // where A fails, the text gets a failure line for A and dealConvertResult gets B's
        // targets.
        for (Map.Entry<String, Map<String, Map<String, Object>>> entryData : entryDataMap.entrySet()) {
            Map<String, Map<String, Object>> entryMap = entryData.getValue();
            List<ListSelectedRow> selectedRowList = new ArrayList<>(entryMap.size());
            for (Map.Entry<String, Map<String, Object>> entry :entryMap.entrySet()) {
                ListSelectedRow row = new ListSelectedRow();
                // Each row names the bill id plus an entry id inside the "billentry" collection,
                // so the push converts just those entry rows.
                row.setPrimaryKeyValue(entryData.getKey());
                row.setEntryEntityKey(IM_PURRECEIVEBILL_ENTRY);
                row.setEntryPrimaryKeyValue(entry.getKey());
                selectedRowList.add(row);
            }
            pushArgs.setSelectedRows(selectedRowList);
            ConvertOperationResult result = ConvertServiceHelper.push(pushArgs);
            // 判断是否下推成功
            if (result.isSuccess()) {
                // Target objects are loaded with reference fields filled and added to the list
                // before release is called on the result.
                List<DynamicObject> targetData = result.loadTargetDataObjects(refDataProvider, mainType);
                pushedDataList.addAll(targetData);
                result.release(refDataProvider, mainType);
            } else {
                // The returned text gets one line per failed bill with its id and the push
                // message; exceptionMessage gathers the same reasons for the log.
                msgSb.append("id:").append(entryData.getKey()).append(ResManager.loadKDString("下推失败。", "PurPushToPurReturnService_1", "scm-pur-webapi"))
                        .append(ResManager.loadKDString("失败原因：", "PurPushToPurReturnService_2", "scm-pur-webapi")).append(result.getMessage()).append("。\n");
                exceptionMessage.append(ResManager.loadKDString("@@@供应链采购退货单下推协同采购退货单异常：", "PurPushToPurReturnService_3", "scm-pur-webapi")).append(result.getMessage());
            }
        }
        // Written even when no push failed, in which case the logged text is empty.
        if (log.isWarnEnabled()) {
            log.warn("exceptionMessage:{}", exceptionMessage);
        }
        // Runs once for all successfully pushed bills; its text follows a "----" separator after
        // any failure lines.
        if (pushedDataList.size() > 0) {
            // 处理下推生成的协同采购收货单
            String msg = ScmcUtil.dealConvertResult(pushedDataList, PUR_PURRECEIPT, true);
            msgSb.append("----").append(msg);
        }
        // Empty when no bills were given; "----" plus the batch text when every bill succeeded.
        return msgSb.toString();
    }
}
