/*
 * Web API service that converts "pm_purorderbill" orders into "pur_order" orders through a BOTP
 * push conversion. checkParam cancels the call with a fail result when the param has no "data".
 * doService groups the submitted entry rows by order id and then by entry id. toPurPurOrder runs
 * one push per order and collects the generated orders. It sets their source type through
 * dealPurOrderInfo and then passes them to ScmcUtil.dealConvertResult. The failure lines, followed
 * by "----" and that result message, become the API result message.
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
 * @ClassName PurPushToPurOrderService
 * @Description 采购订单下推采购订单
 * @explain 用于供应链采购订单下推协同采购订单
 */
public class PurPushToPurOrderService extends PurWebApiService {

	private static Log log = LogFactory.getLog(PurPushToPurOrderService.class);

	private static final String PM_PURORDER = "pm_purorderbill";
	private static final String PUR_PURORDER = "pur_order";
	/**
	 * Entry entity key on the source order; each selected row names an entry under this key.
	 */
	private static final String PM_PURORDER_ENTRY = "materialentry";

	@Override
	protected void checkParam(ApiArgs apiArgs) {
		// The base checks run first. Only the presence of "data" is checked here.
		super.checkParam(apiArgs);
		Map<String, Object> param = apiArgs.getParam();
		Object data = param.get("data");
		if (null == data) {
			// Marks the call as cancelled and stores a localized fail result in apiArgs.
			apiArgs.setCancel(true);
			apiArgs.setResult(
					ApiResult.fail(ResManager.loadKDString("数据为空。", "PurPushToPurOrderService_0", "scm-pur-webapi")));
		}
	}

	@Override
	protected void doService(ApiArgs apiArgs) {
		super.doService(apiArgs);
		Map<String, Object> param = apiArgs.getParam();
		Object data = param.get("data");
		Map<String, Object> entityMap = null;
		Map<String, Map<String, Map<String, Object>>> entryDataMap = new HashMap<>(1024);
		// "data" must be a List of maps; any other shape throws ClassCastException.
		List<Object> dataList = (List<Object>) data;

		for (Object object : dataList) {
			if (null == object) {
				continue;
			}

			entityMap = (Map<String, Object>) object;
			// A missing id becomes the key "null". A repeated id replaces the earlier order's
			// entries because put overwrites.
			String id = String.valueOf(entityMap.get("id"));
			// "entryentity" must be present; when it is missing, the loop below throws
			// NullPointerException.
			List<Object> entryList = (List<Object>) entityMap.get("entryentity");
			Map<String, Map<String, Object>> entryDetailMap = new HashMap<>();
			for (Object entry : entryList) {
				Map<String, Object> entryMap = (Map<String, Object>) entry;
				String entryId = String.valueOf(entryMap.get("entryid"));
				// Duplicate entryid values within one order collapse to the first row. Entries 7,
				// 7 and 8 give two selected rows.
				entryDetailMap.putIfAbsent(entryId, entryMap);
			}
			entryDataMap.put(id, entryDetailMap);
		}
		Object result = toPurPurOrder(entryDataMap);
		apiArgs.getResult().setMessage(String.valueOf(result));
	}

	private Object toPurPurOrder(Map<String, Map<String, Map<String, Object>>> entryDataMap) {
		PushArgs pushArgs = new PushArgs();
		pushArgs.setSourceEntityNumber(PM_PURORDER);
		pushArgs.setTargetEntityNumber(PUR_PURORDER);
		pushArgs.setBuildConvReport(true);

		MainEntityType mainType = EntityMetadataCache.getDataEntityType(PUR_PURORDER);
		// Fills referenced data on the loaded target orders through
		// BusinessDataServiceHelper.loadRefence.
		IRefrencedataProvider refDataProvider = new IRefrencedataProvider() {
			public void fillReferenceData(Object[] dataEntitys, IDataEntityType dType) {
				BusinessDataServiceHelper.loadRefence(dataEntitys, dType);
			}
		};

		List<DynamicObject> pushedDataList = new ArrayList<>();
		StringBuilder msgSb = new StringBuilder();
		StringBuilder exceptionMessage = new StringBuilder();
		// One push per source order, reusing the same PushArgs with fresh selected rows, so a
		// failing order does not stop the rest.
		for (Map.Entry<String, Map<String, Map<String, Object>>> entryData : entryDataMap.entrySet()) {
			Map<String, Map<String, Object>> entryMap = entryData.getValue();
			List<ListSelectedRow> selectedRowList = new ArrayList<>(entryMap.size());
			for (Map.Entry<String, Map<String, Object>> entry : entryMap.entrySet()) {
				ListSelectedRow row = new ListSelectedRow();
				row.setPrimaryKeyValue(entryData.getKey());
				row.setEntryEntityKey(PM_PURORDER_ENTRY);
				row.setEntryPrimaryKeyValue(entry.getKey());
				selectedRowList.add(row);
			}
			pushArgs.setSelectedRows(selectedRowList);
			ConvertOperationResult result = ConvertServiceHelper.push(pushArgs);
			// A successful push adds its generated orders to pushedDataList and then releases the
			// result. A failed push appends "id:<order id>" with its reason to the returned text.
			if (result.isSuccess()) {
				List<DynamicObject> targetData = result.loadTargetDataObjects(refDataProvider, mainType);
				pushedDataList.addAll(targetData);
				result.release(refDataProvider, mainType);
			} else {
				msgSb.append("id:").append(entryData.getKey())
						.append(ResManager.loadKDString("下推失败。", "PurPushToPurReturnService_1", "scm-pur-webapi"))
						.append(ResManager.loadKDString("失败原因：", "PurPushToPurReturnService_2", "scm-pur-webapi"))
						.append(result.getMessage()).append("。\n");
				exceptionMessage
						.append(ResManager.loadKDString("@@@供应链采购退货单下推协同采购退货单异常：", "PurPushToPurReturnService_3", "scm-pur-webapi"))
						.append(result.getMessage());
			}
		}
		// exceptionMessage collects only the failure reasons, for this warn log; it is empty when
		// every push succeeded.
		if (log.isWarnEnabled()) {
			log.warn("exceptionMessage:{}", exceptionMessage);
		}

		// Skipped when every push failed, so the returned text then holds only the failure lines.
		if (pushedDataList.size() > 0) {
			// 为下推单据设置来源类型
			this.dealPurOrderInfo(pushedDataList);

			// The source type is set before this call, so every target passed in already carries
			// it.
			String msg = ScmcUtil.dealConvertResult(pushedDataList, PUR_PURORDER, true);
			msgSb.append("----").append(msg);
		}
		return msgSb.toString();
	}

	/**
	 * 为下推单据设置来源类型
	 *
	 * @param pushedDataList 下推生成的单据
	 */
	public void dealPurOrderInfo(List<DynamicObject> pushedDataList) {
		// Changes only the in-memory objects in the list; it neither saves nor returns anything.
		for (int i = 0; i < pushedDataList.size(); i++) {
			// Writes the string "3" into "srctype" on every generated order, replacing any value
			// the conversion set.
			pushedDataList.get(i).set("srctype", "3");
		}
	}
}
