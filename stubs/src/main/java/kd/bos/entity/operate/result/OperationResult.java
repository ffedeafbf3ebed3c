// Stand-in for the kd.bos platform: the outcome of an operation on bills.
package kd.bos.entity.operate.result;

import java.util.List;

public class OperationResult {

    private final boolean success;
    private final String message;
    private final List<Object> successPkIds;

    public OperationResult(boolean success, String message, List<Object> successPkIds) {
        this.success = success;
        this.message = message;
        this.successPkIds = successPkIds;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Object> getSuccessPkIds() {
        return successPkIds;
    }
}
