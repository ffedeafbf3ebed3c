package kd.scm.pur.api.args;

import java.util.Map;

import kd.bos.entity.api.ApiResult;

/**
 * One web API call: the request's param map, whether the call was cancelled, and its result.
 */
public class ApiArgs {

    private final Map<String, Object> param;
    private boolean cancel;
    private ApiResult result;

    public ApiArgs(Map<String, Object> param, ApiResult result) {
        this.param = param;
        this.result = result;
    }

    public Map<String, Object> getParam() {
        return param;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public ApiResult getResult() {
        return result;
    }

    public void setResult(ApiResult result) {
        this.result = result;
    }
}
