package kd.scm.pur.service;

// 注册EAS销售出库同步接口
public class PurSaloutStockServiceImpl implements IPurApiService {

}
