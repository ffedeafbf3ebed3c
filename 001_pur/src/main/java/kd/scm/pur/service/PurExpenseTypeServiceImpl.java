package kd.scm.pur.service;

// 注册EAS费用类型数据推送接口
public class PurExpenseTypeServiceImpl implements IPurApiService {

}
