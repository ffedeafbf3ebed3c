// Stand-in for the kd.bos platform: an exception carrying an ErrorCode.
package kd.bos.exception;

public class KDException extends RuntimeException {

    private final ErrorCode errorCode;

    /**
     * The message is the code's message formatted with the args, as String.format does.
     */
    public KDException(ErrorCode errorCode, Object... args) {
        super(String.format(errorCode.getMessage(), args));
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
