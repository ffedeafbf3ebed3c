package kd.scm.pur.service;

// EAS采购订单清除寻源单
public class PurOrderClearSouServiceImpl implements IPurApiService {

}
