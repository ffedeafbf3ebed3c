package kd.scm.pur.service;

// EAS付款申请单核销信息回写
public class PurCheckServiceImpl implements IPurApiService {

}
