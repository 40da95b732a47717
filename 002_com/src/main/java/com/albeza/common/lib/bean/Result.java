package com.albeza.common.lib.bean;

import java.io.Serializable;

/**
 * The server's reply to an API call: {"code":200,"message":"...","data":...,"count"/"total":n}.
 * Code 200 means success.
 */
public class Result<T> implements Serializable {

    public static final int SUCCESS = 200;

    private int code;
    private String message;
    private T data;
    private int count;
    private int total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** The total item count; replies send it as "total" or as "count". */
    public int getTotal() {
        return total != 0 ? total : count;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
