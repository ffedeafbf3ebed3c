package kd.scm.pur.api;

import java.util.Map;

import kd.bos.bill.IBillWebApiPlugin;
import kd.bos.entity.api.ApiResult;
import kd.scm.pur.api.args.ApiArgs;

/**
 * Base of the web APIs the platform calls through doCustomService: checkParam runs first, and
 * doService only when the check did not cancel the call.
 */
public abstract class PurWebApiService implements IBillWebApiPlugin {

    @Override
    public ApiResult doCustomService(Map<String, Object> params) {
        ApiArgs apiArgs = new ApiArgs(params, ApiResult.success(null));
        checkParam(apiArgs);
        if (!apiArgs.isCancel()) {
            doService(apiArgs);
        }
        return apiArgs.getResult();
    }

    protected void checkParam(ApiArgs apiArgs) {
    }

    protected void doService(ApiArgs apiArgs) {
    }
}
