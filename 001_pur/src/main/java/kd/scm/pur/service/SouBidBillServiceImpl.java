package kd.scm.pur.service;

// EAS采购申请单下推寻源单接口
public class SouBidBillServiceImpl implements IPurApiService {

}
