/*
 * Declares Retrofit endpoints that return RxJava Observables; each is a POST whose path is the
 * method's name, with the parameter map as the request body, serialised by the converter Retrofit
 * is built with. All but reqMerchantGetMerStatus wrap their payload in Result, most as a DataBean
 * or a list of them, while the two pay-order calls carry a String. Some endpoints also put values
 * in the query string: page number and size for the paged lists, key for reqShowterminalnum,
 * productId for reqBeforeBuyingGoods. The query arguments must be given in the order each
 * signature declares them.
 */
package com.albeza.albeza_v2.api;

import com.albeza.albeza_v2.bean.*;
import com.albeza.common.lib.bean.Result;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's first API (terminals, chain queries, goods and payment). Each method posts its
 * parameter map as the JSON body to the path of its own name under the base URL.
 */
public interface Api {

    /**
     * Returns its bean directly, not wrapped in Result like every other call here.
     */
    @POST("reqMerchantGetMerStatus")
    Observable<MerchantGetMerStatusInfo> reqMerchantGetMerStatus(@Body Map<String, Object> params);

    /**
     * Paged with query names pageNumber and pageSize, not the pageNum used by the terminal lists
     * below.
     */
    @POST("reqAccountChainList")
    Observable<Result<List<AccountChainListRsBean.DataBean>>> reqAccountChainList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * Uses the same paging query names as reqAccountChainList.
     */
    @POST("reqTransChainList")
    Observable<Result<List<TransChainListRsBean.DataBean>>> reqTransChainList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqGetTxInfo")
    Observable<Result<GetTxInfoRsBean.DataBean>> reqGetTxInfo(@Body Map<String, Object> params);
    /** 检查机具是否可以划拨 (sn list, receiver). */
    @POST("checkTerminalCanTransferNew")
    Observable<Result<CheckTerCanTransferNewRsBean.DataBean>> checkTerminalCanTransferNew(@Body Map<String, Object> params);

    @POST("reqShowTerminalDetail")
    Observable<Result<ShowTerminalDetailRsBean.DataBean>> reqShowTerminalDetail(@Body Map<String, Object> params);

    /**
     * Returns a list of beans per call, unlike reqShowTerminalDetail's single bean.
     */
    @POST("reqShowTerminalDetailDayMonth")
    Observable<Result<List<TerminalDetailDayMonthRsBean.DataBean>>> reqShowTerminalDetailDayMonth(@Body Map<String, Object> params);

    /**
     * key goes in the query string, apart from the body map.
     */
    @POST("reqShowterminalnum")
    Observable<Result<ShowTerminalNumRsBean.DataBean>> reqShowterminalnum(@Query("key") String key, @Body Map<String, Object> params);

    /** Paged lists: page number and page size go as query parameters, in the order ApiCallbacks gives them. */
    @POST("reqTerminalListByChangeData")
    Observable<Result<List<TerminalListByChangeDataRsBean.DataBean>>> reqTerminalListByChangeData(@Query("pageNum") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * Same pageNum and pageSize query order as reqTerminalListByChangeData; each list call returns
     * its own DataBean type.
     */
    @POST("reqTerminalListPersonStandardEnd")
    Observable<Result<List<TerminalListPersonStandardEndRsBean.DataBean>>> reqTerminalListPersonStandardEnd(@Query("pageNum") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqTerminalListPersonTeamAll")
    Observable<Result<List<TerminalListPersonTeamAllRsBean.DataBean>>> reqTerminalListPersonTeamAll(@Query("pageNum") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqTerminalListPersonActive")
    Observable<Result<List<TerminalListPersonalActiveRsBean.DataBean>>> reqTerminalListPersonActive(@Query("pageNum") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqTerminalListPersonAll")
    Observable<Result<List<TerminalListPersonalAllRsBean.DataBean>>> reqTerminalListPersonAll(@Query("pageNum") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqTerminalListPersonStandarding")
    Observable<Result<List<TerminalListPersonalStandingRsBean.DataBean>>> reqTerminalListPersonStandarding(@Query("pageNum") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);
    /**
     * productId goes in the query string, while the rest of the order goes in the body.
     */
    @POST("reqBeforeBuyingGoods")
    Observable<Result<BeforeBuyingGoodsInfo.DataBean>> reqBeforeBuyingGoods(@Query("productId") String productId, @Body Map<String, Object> params);

    @POST("reqBuyingGoods")
    Observable<Result<BuyingGoodsInfo.DataBean>> reqBuyingGoods(@Body Map<String, Object> params);

    /**
     * The payload is a plain String, not a bean; reqIntegralPayOrder below returns the same shape.
     */
    @POST("reqBalancePayOrder")
    Observable<Result<String>> reqBalancePayOrder(@Body Map<String, Object> params);

    @POST("reqIntegralPayOrder")
    Observable<Result<String>> reqIntegralPayOrder(@Body Map<String, Object> params);
}
