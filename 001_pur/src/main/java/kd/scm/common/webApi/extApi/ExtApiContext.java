package kd.scm.common.webApi.extApi;

import java.util.Map;

/**
 * The request of an ext web API, built on its param map.
 */
public class ExtApiContext {

    private final Map<String, Object> param;

    public ExtApiContext(Map<String, Object> param) {
        this.param = param;
    }

    /**
     * The request's param map, or null when the call has none.
     */
    public Map<String, Object> getParam() {
        return param;
    }

    public Object getDatas() {
        return param.get("data");
    }
}
