package kd.scm.common.eip.errorcode;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;

public class EipErrorCode {

    /**
     * No service is registered for the API name given as the argument.
     */
    public static final ErrorCode NOT_FIND_CLASS = new ErrorCode("eip.notFindClass",
            ResManager.loadKDString("接口%s没有对应的服务。", "EipErrorCode_0", "scm-common"));
}
