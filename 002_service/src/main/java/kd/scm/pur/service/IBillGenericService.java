package kd.scm.pur.service;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 采购领域对外提供的服务
 *
 */
public interface IBillGenericService {

    /**
     * 集成-金蝶云星空管理中心-是否配置
     * @return
     */
    public boolean isCQConfig() throws  Exception;

    /**
     * 集成-EAS-是否配置
     * @return
     */
    public boolean isEASConfig() throws  Exception;

    /**
     * 集成-连接金蝶云列表中获取选择的云组织
     * @return
     */
    public String getConnectErp() throws  Exception;

    /**
     * 通用能力-反审核、删除-采购订单
     * @param params
     */
    public Map<String, Object> unAuditAndDeleteBill(Map<String, Object> params) throws  Exception;

    /**
     * 通用能力-反审核、删除-采购模块对象
     * @param params 前端入参
     */
    public Map<String, Object> unAuditAndDeletePurModuleList(Map<String, Object> params) throws  Exception;

    /**
     * 通用能力-确认状态回写-采购订单
     * @param params 前端入参
     * @return rsMap 返回信息 key：bool值   value:msg
     * @throws Exception 后台执行的异常
     */
    public Map<String, Object> upPurOrderCfmstatus(Map<String, Object> params) throws  Exception;


    /**
     * 通用能力-采购订单发布操作
     * @param params 前端入参
     * @return rsMap 返回信息 key：bool值   value:msg
     * @throws Exception 后台执行的异常
     */
    public Map<String, Object> purOrderBillActiveToPurOrderOp(Map<String, Object> params) throws  Exception;

    /**
     * 通用能力-通用操作-采购付款申请单（分摊版，正向）
     * @param params 前端入参
     * @return rsMap 返回信息 key：bool值   value:msg
     * @throws Exception 后台执行的异常
     */
    public Map<String, Object> pushBillToPurPayApply(Map<String, Object> params) throws  Exception;

    /**
     * 是否商城合同
     * 公客合同和服务台客户合同的单据类型设置为【电子商城合同】单据类型时，获取到的确认状态，默认为【已确认】
     * @param paramId 当前记录的单据Id
     * @return Boolean 返回true是电子商城合同，返回false不是电子商城合同
     */
    public Boolean isEcPlatform(long paramId) throws  Exception;

    /**
     * 是否是商城订单
     * @param ids
     * @return
     */
    Map<Long,Boolean> getOrderSource(List<Long> ids) throws Exception;

    /**
     * 修改出入库监听状态
     * @param map
     * @return
     * @throws Exception
     */
    Map<String,Object> updateSouStatus(Map<String,Object> map)throws Exception;

    /**
     * 退货申请单审核时进行确认状态的回写
     * @param params
     * @return
     * @throws Exception
     */
    Boolean updateReturnReqCfmStatus(Map<String, Object> params) throws Exception;

    /**
     * 供应商协同平台-采购发票-修改采购发票数据，支持金额字段的修改
     * @param params
     */
    void updatePurInvoice(Map<String, Object> params) throws  Exception;

    /**
     * 供应商协同平台-采购发票列表-修改采购发票分录数据，发票税率,发票代码，发票号码
     * @param params
     * @throws Exception
     */
    void updatePurInvoiceEntry(Map<String, Object> params) throws  Exception;

    /**
     * 回写收货单和合同的关闭状态
     * @param doNumMap
     * @throws Exception
     */
    Map<String, Object> updatePurCloseStatus(Map<String, Object> doNumMap) throws  Exception;

    /**
     * 出入库执行监听去修改勾稽状态
     * @param param
     * @return
     * @throws Exception
     */
    public Map<String, Object> updatePurWriteOffStatus(Map<String, Object> param) throws  Exception;

    /**
     * 销售出库单传递修改字段
     * @param saleoutIds
     * @throws Exception
     */
    public void clearSaloutEntryAutoRecBillno(Set<String> saleoutIds) throws Exception;

    /**
     * 销售出库签收时清空该字段
     * @param billNos
     * @throws Exception
     */
    public void clearSaloutEntryAutoAcceptBillNo(Set<String> billNos) throws Exception;

    /**
     * 云商城下单，采购员关联的组织生成对应类型的入库单
     * @param paramList
     * @param stockMap
     * @return
     */
    List<DynamicObject> pushAcceptBillByPurSaloutstock(List<DynamicObject> paramList, Map<String, String> stockMap);

    /**
     * 获取采购出入库单获取主表字段
     * @return
     */
    Map<String,String> getStockExtPro() throws  Exception;

    /**
     * 获取采购订单获取主表字段
     * @return
     */
    Map<String,String> getOrderBillExtPro() throws  Exception;

    /**
     * 根据采购入库单修改订单列表-信息列表中的字段（已入库、已差异签收、入库完成、实到数量、已入库税种金额、采购出入库单）依赖
     * @param paramIdStatusMap
     * @return
     * @throws Exception
     */
    Map<String, Object> updatePurModulereceiptDownStreamData(Map<Long, Map<String, Object>> paramIdStatusMap)throws Exception;

    /**
     * 根据采购入库单修改订单列表-信息列表中的字段（已入库、已差异签收、入库完成、实到数量、已入库税种金额、采购出入库单）依赖
     * @param saloutIdStatusMap
     * @return
     * @throws Exception
     */
    Map<String, Object> updatePurModuleConsumeDownStreamData(Map<Long, Map<String, Object>> saloutIdStatusMap)throws Exception;
}
