package kd.scm.pur.service;

// 注册EAS业务类型数据推送接口
public class PurRowTypeServiceImpl implements IPurApiService {

}
