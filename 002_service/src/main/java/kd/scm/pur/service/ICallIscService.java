package kd.scm.pur.service;

import java.util.Map;

/**
 * Every operation takes a String-keyed parameter map and returns a plain Object. Callers must know
 * the concrete result type and cast it themselves, because this interface fixes neither the keys
 * of the map nor the shape of the result. The map is the only input, so every key an
 * implementation reads has to be put there by the caller. Each method declares throws Exception,
 * so every call site must catch or propagate a checked exception.
 */
public interface ICallIscService {

    /**
     * 删除采购入库单服务
     * @param paramMap 入参
     * @return Object
     */
    Object deletePurInstock(Map<String, Object> paramMap) throws Exception;

    /**
     * 删除收货单服务
     * @param paramMap 入参
     * @return Object
     */
    Object deletePurReceive(Map<String, Object> paramMap) throws Exception;

    /**
     * 删除销售出库单服务
     * @param paramMap 入参
     * @return Object
     */
    Object cleanSalOutReceive(Map<String, Object> paramMap)throws Exception;

    /**
     * 删除采购退货单服务
     * @param paramMap 入参
     * @return Object
     */
    Object deletePurReturns(Map<String, Object> paramMap)throws Exception;

    /**
     * 删除退货申请单服务
     * @param paramMap 入参
     * @return Object
     */
    Object deletePurReturnsApply(Map<String, Object> paramMap)throws Exception;

    /**
     * 删除采购订单服务
     * @param paramMap 入参
     * @return Object
     */
    Object deletePurOrder(Map<String, Object> paramMap)throws Exception;

    /**
     * 删除采购订单预警提供服务
     * @param paramMap 入参
     * @return Object
     */
    Object deletePurOrderAlert(Map<String, Object> paramMap)throws Exception;

    /**
     * 删除采购付款单服务
     * @param paramMap 入参
     * @return Object
     */
    Object deletePurPay(Map<String, Object> paramMap)throws Exception;

    /**
     * 删除采购付款申请单服务
     * @param paramMap 入参
     * @return Object
     */
    Object deletePurPayApply(Map<String, Object> paramMap)throws Exception;

    /**
     * 保存采购发票服务
     * @param paramMap 入参
     * @return Object
     */
    Object savePurInvoice(Map<String, Object> paramMap)throws Exception;

    /**
     * 删除采购发票服务
     * @param paramMap 入参
     * @return Object
     */
    Object deletePurInvoice(Map<String, Object> paramMap)throws Exception;

    /**
     * 保存付款申请服务
     * @param paramMap 入参
     * @return Object
     */
    Object savePayRequest(Map<String, Object> paramMap)throws Exception;
    /**
     * 更新持有订单状态服务
     * @param paramMap 入参
     * @return Object
     */
    Object updateOrderStatus(Map<String, Object> paramMap)throws Exception;
    /**
     * 云清分采购订单删除预留服务
     * @param paramMap 入参
     * @return Object
     */
    Object deleteClearPurOrder(Map<String, Object> paramMap)throws Exception;
    /**
     * 云清分采购合同删除预留服务
     * @param paramMap 入参
     * @return Object
     */
    Object deleteClearPurContract(Map<String, Object> paramMap)throws Exception;
    /**
     * 入库核销
     * @param paramMap 入参
     * @return Object
     */
    Object storeInStockVerifyQty(Map<String, Object> paramMap)throws Exception;
    /**
     * 退货核销
     * @param paramMap 入参
     * @return Object
     */
    Object storeReturnVerifyQty(Map<String, Object> paramMap)throws Exception;

    /**
     * 取消属性转换监听服务
     * @param paramMap
     * @return
     * @throws Exception
     */
    Object deletePropertyConvert(final Map<String, Object> paramMap) throws  Exception;
}
