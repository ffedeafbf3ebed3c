package kd.scm.common.webApi.extApi;

import kd.bos.entity.api.ApiResult;

/**
 * An ext web API, called with the context of one request.
 */
public interface IExtWebApiService {

    ApiResult doService(ExtApiContext apiContext);
}
