package kd.scm.pur.service;

// EAS物料产品映射数据推送
public class MatProdMappingServiceImpl implements IPurApiService {

}
