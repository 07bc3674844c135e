/*
 * Holds one backend reply; data stays untyped, so each caller casts it to the shape it expects,
 * for example a list of maps.
 */
package io.nekohasekai.sagernet.http;

/**
 * The backend's {code, msg, data} envelope, filled by Gson; code 0 is success.
 */
public class ResponseData {
    public int code;
    public String msg;
    public Object data;

    public ResponseData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
