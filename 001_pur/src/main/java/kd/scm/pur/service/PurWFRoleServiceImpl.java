package kd.scm.pur.service;

// 注册EAS用户角色数据推送接口
public class PurWFRoleServiceImpl implements IPurApiService {

}
