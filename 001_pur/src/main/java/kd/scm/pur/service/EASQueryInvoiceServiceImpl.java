package kd.scm.pur.service;

// EAS查询单据关联关系
public class EASQueryInvoiceServiceImpl implements IPurApiService {

}
