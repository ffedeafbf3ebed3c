package kd.scm.pur.service;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.entity.datamodel.ListSelectedRow;

/**
 * <p>订单</p>
 *
 *
 */
public interface IPurOrderService {

    /**
     * <p>根据出入库单Id集合，获取订单相关数量。</p>
     * @param receiptIds    采购入库单ID集合
     * @return
     */
    Map<String, Map<String, BigDecimal>> collectDataForReceiptAndReturn(Set<String> receiptIds);

    /**
     * <p>根据出入库单Id集合，获取订单相关数量封装。</p>
     * @param receiptIds  采购入库单ID集合
     * @return
     */
    Map<String, Map<String, BigDecimal>> getDataForReceiptAndReturn(Set<String> receiptIds);

    /**
     * <p>销售出库单列表选单，判断采购订单是否允许引用。</p>
     * @param selectedRows 采购订单源单行信息对象集合
     * @return
     */
    Map<Long, Boolean> verifyCanSalOutStock(final List<ListSelectedRow> selectedRows);

    /**
     * <p>根据采购订单Id集合，更新分销采购订单为暂存状态。</p>
     * <pre>
     *     目前更新状态的场景有：订单删除-服务、订单撤销、反审核、删除、订单进行变更时更新该单据。
     * </pre>
     * @param purOrderIds
     */
    void cancelOrderUpdateStatus(Collection<String> purOrderIds);

}
