package kd.scm.pur.service;

// 注册EAS项目数据推送接口
public class PurProjectServiceImpl implements IPurApiService {

}
