package kd.scm.pur.service;

// 注册EAS核算维度数据推送接口
public class PurAsstactTypeServiceImpl implements IPurApiService {

}
