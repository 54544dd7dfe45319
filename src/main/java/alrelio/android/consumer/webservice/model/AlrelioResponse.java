package alrelio.android.consumer.webservice.model;

/**
 * The API's answer: whether the request succeeded, its message and its data.
 */
public class AlrelioResponse<T> {
    private boolean status;
    private String msg;
    private T data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
