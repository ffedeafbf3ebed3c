/*
 * Keeps a static registry that maps API name strings to IPurApiService handlers, and fills it with
 * built-in handlers when the class loads. registerService adds an entry or replaces one after
 * checking for nulls. getService looks up a handler by name and throws when none is registered.
 * clearApiMap empties the registry, so every lookup fails afterwards until names are registered
 * again.
 */
package kd.scm.pur;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.exception.KDException;
import kd.scm.common.eip.errorcode.EipErrorCode;
import kd.scm.pur.service.EASQueryInvoiceServiceImpl;
import kd.scm.pur.service.IPurApiService;
import kd.scm.pur.service.MatProdMappingServiceImpl;
import kd.scm.pur.service.PurAsstactTypeServiceImpl;
import kd.scm.pur.service.PurCheckServiceImpl;
import kd.scm.pur.service.PurExpenseTypeServiceImpl;
import kd.scm.pur.service.PurGeneralAsstactTypeServiceImpl;
import kd.scm.pur.service.PurOrderClearSouServiceImpl;
import kd.scm.pur.service.PurProjectServiceImpl;
import kd.scm.pur.service.PurRowTypeServiceImpl;
import kd.scm.pur.service.PurSaloutStockServiceImpl;
import kd.scm.pur.service.PurTraceNoServiceImpl;
import kd.scm.pur.service.PurWFRoleServiceImpl;
import kd.scm.pur.service.SouBidBillServiceImpl;

public class PurApiServiceMapping {
	
    /**
     * Keyed by API name. Each value is a single handler instance that is reused for every call
     * under that name.
     */
    private static final Map<String,IPurApiService> apiMap = new HashMap<String,IPurApiService>();
    
    static {
        // 注册EAS销售出库同步接口
        apiMap.put("EAS_SaloutStock_Sync_Send", new PurSaloutStockServiceImpl());
        
        //注册EAS核算维度数据推送接口
        apiMap.put("EAS_AsstActType_Syns_Send",new PurAsstactTypeServiceImpl());
        
        //注册EAS费用类型数据推送接口    
        apiMap.put("EAS_ExpenseType_Syns_Send",new PurExpenseTypeServiceImpl());
        
        //注册EAS自定义核算维度数据推送接口
        apiMap.put("EAS_GeneralAsstActType_Syns_Send",new PurGeneralAsstactTypeServiceImpl());
        
        //注册EAS用户角色数据推送接口
        apiMap.put("EAS_WFRole_Syns_Send",new PurWFRoleServiceImpl());
        
        //注册EAS追溯编码数据推送接口
        apiMap.put("EAS_TraceNo_Syns_Send",new PurTraceNoServiceImpl());
        
        //注册EAS项目数据推送接口
        apiMap.put("EAS_Project_Syns_Send",new PurProjectServiceImpl());
        
        //注册EAS业务类型数据推送接口
        apiMap.put("EAS_RowType_Syns_Send",new PurRowTypeServiceImpl());
        
        //EAS付款申请单核销信息回写
        apiMap.put("EAS_PayApply_WriteBack_PurCheck",new PurCheckServiceImpl());
        
        //EAS物料产品映射数据推送
        apiMap.put("EAS_Mat_Prod_Mapping_Syns_Send",new MatProdMappingServiceImpl());
        
        //EAS采购申请单下推寻源单接口
        apiMap.put("EAS_PurReqToSouBid_Send",new SouBidBillServiceImpl());
        
        //EAS采购订单清除寻源单
        apiMap.put("EAS_PurOrder_ClearSou_Send",new PurOrderClearSouServiceImpl());
        
        //EAS查询单据关联关系
        apiMap.put("EAS_RequestBillRelation",new EASQueryInvoiceServiceImpl());
    }
    
    /**
     * Rejects a null name or a null handler with a KDBizException that carries a localized
     * message. A name that is already present is overwritten, so registering
     * "EAS_TraceNo_Syns_Send" again replaces the built-in handler.
     */
    public static void registerService(String apiName,IPurApiService pluginService) {
		if (apiName == null){
			throw new KDBizException(ResManager.loadKDString("apiName接口名称不能为空。", "PurApiServiceMapping_0", "scm-pur-webapi"));
		}
    	
    	if (pluginService == null){
    		throw new KDBizException(ResManager.loadKDString("pluginService接口不能为空。", "PurApiServiceMapping_1", "scm-pur-webapi"));
    	}
    	// The null checks above keep null keys and null values out of the map, which lets
    	// getService treat a null lookup result as "not registered".
    	apiMap.put(apiName, pluginService);
    }
    
    /**
     * Never returns null. An unknown name, or a null name (no null key can be stored), raises
     * KDException with EipErrorCode.NOT_FIND_CLASS and the requested name as its argument.
     */
    public static IPurApiService getService(String apiName) {
    	IPurApiService service = apiMap.get(apiName);
    	if (service == null) {
    		throw new KDException(EipErrorCode.NOT_FIND_CLASS, new Object[] { apiName });
    	}
    	return service;
    }
    
    /**
     * Also removes the built-in handlers. The static block does not run again, so they come back
     * only through registerService.
     */
    public static void clearApiMap() {
    	apiMap.clear();
    }
}
