// Stand-in for the kd.bos platform: the result of an open API method.
package kd.bos.openapi.common.result;

public class CustomApiResult<T> {

    private final boolean status;
    private final T data;
    private String errorCode;
    private String message;

    private CustomApiResult(boolean status, T data) {
        this.status = status;
        this.data = data;
    }

    public static <T> CustomApiResult<T> success(T data) {
        return new CustomApiResult<>(true, data);
    }

    public static <T> CustomApiResult<T> fail(String errorCode, String message) {
        CustomApiResult<T> result = new CustomApiResult<>(false, null);
        result.errorCode = errorCode;
        result.message = message;
        return result;
    }

    public boolean getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
