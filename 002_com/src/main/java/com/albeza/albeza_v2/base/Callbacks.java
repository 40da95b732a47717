/*
 * Callback interfaces through which request classes hand results back to callers, keyed by the
 * request tag. The variants differ only in the paging figures they pass on success and on failure.
 */
package com.albeza.albeza_v2.base;

import com.albeza.common.lib.bean.Result;

public interface Callbacks {

    /**
     * 结果回调函数
     */
    interface ResultCallback<T> {
        void onSuccess(String tag, T data);
        void onFailure(String tag, String errorMsg);
    }

    interface DataCallback<T> {

        void onSuccess(String tag, T obj, int totalCount);

        void onFailure(String tag, String errorMsg);
    }

    interface PageDataCallback<T> {

        void onSuccess(String tag, int requestPage, T list, int pageSize, int totalCount);
        void onFailure(String tag, int requestPage, String errorMsg);
    }

    /**
     * Used for paged lists: success carries the page size and total count, and failure carries the
     * page number that was asked for.
     */
    interface ListResultCallback<T> {
        void onSuccess(String tag, int pageSize, T list, int totalCount);
        void onFailure(String tag, int pageNumber, String errorMsg);
    }

    interface ResultBeanCallback<T> {
        void onSuccess(String tag, int pageNumber, Result<T> result);
        void onFailure(String tag, int pageNumber, String errorMsg);
    }
}
