package kd.scm.pur.service;

// 注册EAS自定义核算维度数据推送接口
public class PurGeneralAsstactTypeServiceImpl implements IPurApiService {

}
