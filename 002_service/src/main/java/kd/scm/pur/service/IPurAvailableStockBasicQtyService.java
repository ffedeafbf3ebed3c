package kd.scm.pur.service;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

/**
 * <p>【订单、订单变更单、合同、合同变更单、预留】
 * 可用库存-基础数量反算</p>
 *
 */
public interface IPurAvailableStockBasicQtyService {

    /**
     * <p>订单、订单变更单可用库存基础数量反算，基于数据包获取基本数量。</p>
     * @param coreBillIds 订单、订单变更单相关联的核心业务实体ID
     * @param pkgDatas 数据包数据
     * @return
     */
    public Map<String, String> queryOrderStockBasicQty(Collection<String> coreBillIds, Map<String, String> pkgDatas);

    /**
     * <p>合同、合同变更单可用库存基础数量反算，商城合同采购订单入库走B方库存，基于数据包拿基本数量。
     * </p>
     * @param coreBillIds 订单、订单变更单相关联的核心业务实体ID
     * @param pkgDatas 数据包数据
     * @return
     */
    public Map<String, String> querySalOutStockBasicQty(Collection<String> coreBillIds, Map<String, String> pkgDatas);

    /**
     * <p>可用库存-独立服务-反算可用库存基本数量。</p>
     * <pre>
     *     1）加工类
     *     2）平台类：可综计划、市场调研单、请购单
     *     3）商业类：采购订单、采购合同、核心企业采购订单、分销采购申请单、企业集采、委外采购订单、PO发票、PO收货单、PO入库单、PO退货单
     * </pre>
     *
     * @param coreBillIds 当前需要反算库存的单据Id集合
     * @param pkgDatas    数据包
     * @return
     */
    public Map<Long, Map<String, BigDecimal>> getOrderStockBasicQty(Collection<Long> coreBillIds, Map<String, String> pkgDatas);

    /**
     * <p>关联单据可用库存-基本数量反算-核心单据可用库存。</p>
     *
     * @param coreStockCaches 单据可用库存数 key(target=orderId),value(总数-被核心单据占用数)
     * @param pkgDatas        数据包
     * @return Map
     */
    public Map<String, BigDecimal> getCoreEntityAvailableBasicQty( Map<String, BigDecimal> coreStockCaches, Map<String, String> pkgDatas);

    /**
     * <p>
     *  获取目标可用库存字段
     * </p>
     *
     * @param targetEntity 单据类型
     * @return Collection
     */
    public Collection<String> getTargetWriteProperty(String targetEntity);

    /**
     * <p>获取当前库存字段核心单据验证</p>
     *
     * @param entityName 库存字段
     * @return Map
     */
    public Map<String, String> getValidatorAvailableOperate(String entityName);

    /**
     * 
     * 获取所需要 可用库存反算的字段
     * @param entityName
     * @return
     */
    Collection<String> getAvailableQtyField(String entityName);
}
