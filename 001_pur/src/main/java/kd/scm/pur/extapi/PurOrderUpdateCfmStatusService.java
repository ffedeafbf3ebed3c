/*
 * Implements IExtWebApiService. doService rejects a context whose param is null with a localized
 * KDBizException, reads the context data, and returns null as its ApiResult.
 */
package kd.scm.pur.extapi;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.api.ApiResult;
import kd.bos.exception.KDBizException;
import kd.scm.common.webApi.extApi.ExtApiContext;
import kd.scm.common.webApi.extApi.IExtWebApiService;

public class PurOrderUpdateCfmStatusService implements IExtWebApiService {

    @Override
    public ApiResult doService(ExtApiContext apiContext) {
        if (null == apiContext.getParam()) {
            throw new KDBizException(ResManager.loadKDString("参数为空。", "PurOrderUpdateCfmStatusService_0", "scm-pur-webapi"));
        }

        apiContext.getDatas();

        return null;
    }

}
