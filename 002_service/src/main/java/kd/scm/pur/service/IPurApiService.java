package kd.scm.pur.service;

/**
 * A service that PurApiServiceMapping registers under an API name. Declares no methods.
 */
public interface IPurApiService {

}
