package kd.scm.pur.service;

// 注册EAS追溯编码数据推送接口
public class PurTraceNoServiceImpl implements IPurApiService {

}
