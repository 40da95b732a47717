package com.albeza.albeza_v2.api2;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;
import java.util.Map;

/**
 * Every nested interface is implicitly public and static, and all but one declare a single
 * abstract method, so call sites can implement them with lambdas. ResultCallback,
 * ListResultCallback, DataCallback and PageDataCallback are not declared in this file; they are
 * reached through ApiCallbacks by inheritance from Callbacks. Types with identical signatures are
 * still distinct types, so an instance of one cannot be passed where another is expected. Merging
 * or renumbering them changes every call site that names them.
 */
public interface ApiCallbacks extends Callbacks {


    /**
     * The map passed as params is the caller's own object, since Java passes the reference. Any
     * change an implementation makes to it is therefore seen by the caller, including by later
     * requests that reuse the same map. The type argument ties the loader to its callback: a
     * MapResultCallback001<String> accepts only a ResultCallback<String>.
     */
    interface MapResultCallback001<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback002<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback003<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback004<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback005<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback006<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback007<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback008<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback009<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    /**
     * The callback is typed as Callbacks.ResultCallback rather than ApiCallbacks.ResultCallback.
     * ApiCallbacks declares no ResultCallback of its own, so both names denote the same inherited
     * type. The single key comes before the list of keys.
     */
    interface KeyedListResultCallback010<T> {
        void load(String key, List<String> keys, Callbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback011<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback012<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback013<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback014<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback015<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback016<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback017<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback018<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback019<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback020<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback021<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback022<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback023<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback024<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback025<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback026<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback027<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback028<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback029<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback030<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback031<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback032<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback033<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback034<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback035<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback036<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    /**
     * Loaders of this shape take no input at all, so everything the request needs must come from
     * the implementation. Since complete returns void, the callback argument is the only way a
     * result gets back to the caller.
     */
    interface ResultCallback037<T> {
        void complete(ApiCallbacks.ResultCallback<T> callback);
    }

    interface ResultCallback038<T> {
        void complete(ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback039<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    /**
     * The list of keys comes before the map here. The loader taking a single String key and a map
     * puts the key first as well, so the non-map argument always leads.
     */
    interface ListMapResultCallback040<T> {
        void load(List<String> keys, Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface ListMapResultCallback041<T> {
        void load(List<String> keys, Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback042<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback043<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    /**
     * Loaders reporting through DataCallback take the same inputs as the ResultCallback and
     * ListResultCallback loaders but deliver through a different callback type. Switching one to
     * another changes every implementation and call site.
     */
    interface MapListCallback044<T> {
        void load(Map<String, Object> params, ApiCallbacks.DataCallback<T> callback);
    }

    interface ListCallback045<T> {
        void complete(ApiCallbacks.DataCallback<T> callback);
    }

    interface ListCallback046<T> {
        void complete(ApiCallbacks.DataCallback<T> callback);
    }

    /**
     * Nothing in these interfaces checks page or pageSize, so any int, including zero or a
     * negative number, reaches the implementation. The valid range, and whether counting starts at
     * 0 or 1, are set only by the implementation.
     */
    interface PagedListCallback047<T> {
        void load(int page, int pageSize, Map<String, Object> params, ApiCallbacks.DataCallback<T> callback);
    }

    interface KeyedListCallback048<T> {
        void load(String key, Map<String, Object> params, ApiCallbacks.DataCallback<T> callback);
    }

    interface PagedListCallback049<T> {
        void load(int page, int pageSize, Map<String, Object> params, ApiCallbacks.DataCallback<T> callback);
    }

    /**
     * Loaders of this shape pair a parameter map with a ListResultCallback. The map is the only
     * request input, so an empty map sends a request with no parameters.
     */
    interface MapDetailCallback050<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback051<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback052<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface ResultCallback053<T> {
        void complete(ApiCallbacks.ResultCallback<T> callback);
    }

    /**
     * Types of this shape, which take only a ListResultCallback, are implemented with no inputs,
     * and their result can arrive only through the callback they are handed.
     */
    interface DetailCallback054<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface DetailCallback055<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback056<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback057<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedListCallback058<T> {
        void load(int page, int pageSize, Map<String, Object> params, ApiCallbacks.DataCallback<T> callback);
    }

    interface DetailCallback059<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback060<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback061<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback062<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface DetailCallback063<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback064<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback065<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface DetailCallback066<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback067<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedListCallback068<T> {
        void load(int page, int pageSize, Map<String, Object> params, ApiCallbacks.DataCallback<T> callback);
    }

    interface DetailCallback069<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface KeyedDetailCallback070<T> {
        void load(String key, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback071<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback072<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback073<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback074<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback075<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    /**
     * This is the only loader that reports through PageDataCallback rather than DataCallback,
     * ListResultCallback or ResultCallback. It takes the same inputs as the other paged loaders
     * but cannot share an implementation with them.
     */
    interface PagedEntityCallback076<T> {
        void load(int page, int pageSize, Map<String, Object> params, ApiCallbacks.PageDataCallback<T> callback);
    }

    /**
     * This loader takes only a key, with no map, and reports through DataCallback. It is the only
     * key-only loader on that callback type.
     */
    interface KeyedListCallback077<T> {
        void load(String key, ApiCallbacks.DataCallback<T> callback);
    }

    interface MapListCallback078<T> {
        void load(Map<String, Object> params, ApiCallbacks.DataCallback<T> callback);
    }

    interface MapListCallback079<T> {
        void load(Map<String, Object> params, ApiCallbacks.DataCallback<T> callback);
    }

    interface MapListCallback080<T> {
        void load(Map<String, Object> params, ApiCallbacks.DataCallback<T> callback);
    }

    interface MapDetailCallback081<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback082<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback083<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface KeyedDetailCallback084<T> {
        void load(String key, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback085<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface KeyedDetailCallback086<T> {
        void load(@NonNull String key, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface KeyedDetailCallback087<T> {
        void load(@NonNull String key, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback088<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback089<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback090<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback091<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapResultCallback092<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback093<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface PagedDetailCallback094<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapResultCallback095<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface PagedDetailCallback096<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface ResultCallback097<T> {
        void complete(@NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface PagedDetailCallback098<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback099<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapResultCallback100<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    /**
     * Cancels a settlement change under review (reviewBatchNo, merchantNo).
     */
    interface CancelUpdateSettleModel<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface ResultCallback101<T> {
        void complete(ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback102<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface PagedDetailCallback103<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback104<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback105<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback106<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface KeyedDetailCallback107<T> {
        void load(@NonNull String key, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback108<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback109<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapResultCallback110<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapDetailCallback111<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback112<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback113<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    /**
     * The key comes first here, and page and pageSize follow it, unlike the paged loaders that
     * start with page and take a map. Because page and pageSize are both int, swapping them still
     * compiles, so load(key, 1, 20, cb) and load(key, 20, 1, cb) ask for different things.
     */
    interface PagedResultCallback114<T> {
        void load(String key, int page, int pageSize, ApiCallbacks.ResultCallback<T> callback);
    }

    interface PagedDetailCallback115<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface ListResultCallback116<T> {
        void load(List<String> keys, ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback117<T> {
        void load(@NonNull String key, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback118<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    /**
     * Key and value are both String, so passing one in place of the other compiles. The next type
     * has the same shape.
     */
    interface KeyedResultCallback119<T> {
        void load(@NonNull String key, @NonNull String value, ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback120<T> {
        void load(@NonNull String key, @NonNull String value, ApiCallbacks.ResultCallback<T> callback);
    }

    interface ResultCallback121<T> {
        void complete(ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback122<T> {
        void load(@NonNull String key, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback123<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface ResultCallback124<T> {
        void complete(ApiCallbacks.ResultCallback<T> callback);
    }

    interface ResultCallback125<T> {
        void complete(ApiCallbacks.ResultCallback<T> callback);
    }

    interface ResultCallback126<T> {
        void complete(ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback127<T> {
        void load(@NonNull String key, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback128<T> {
        void load(@NonNull Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback129<T> {
        void load(@NonNull String key, ApiCallbacks.ResultCallback<T> callback);
    }

    interface ResultCallback130<T> {
        void complete(ApiCallbacks.ResultCallback<T> callback);
    }

    interface ResultCallback131<T> {
        void complete(ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback132<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback133<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback134<T> {
        void load(String key, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback135<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback136<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface ResultCallback137<T> {
        void complete(@NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    /**
     * Three String arguments are matched by position only, so the compiler cannot catch key and
     * value swapped; callers must follow the declared order key, value, extra. The next type has
     * the same shape.
     */
    interface KeyedResultCallback138<T> {
        void load(@NonNull String key, @NonNull String value, @NonNull String extra, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback139<T> {
        void load(@NonNull String key, @NonNull String value, @NonNull String extra, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback140<T> {
        void load(@NonNull String key, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback141<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback142<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    /**
     * Four String arguments come before the callback. Any permutation of key, value, extra and
     * extra2 still compiles, so the declared order is the only guard.
     */
    interface KeyedResultCallback143<T> {
        void load(@NonNull String key, @NonNull String value, @NonNull String extra, @NonNull String extra2, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface DetailCallback144<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback145<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    /**
     * Key-only loaders reporting through ListResultCallback annotate the callback but not the key,
     * unlike the loader further up whose key is annotated.
     */
    interface KeyedDetailCallback146<T> {
        void load(String key, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback147<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface DetailCallback148<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback149<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    /**
     * This paged loader, and the two like it further down, take no parameter map, so any filter
     * must be fixed inside the implementation.
     */
    interface PagedDetailCallback150<T> {
        void load(int page, int pageSize, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback151<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback152<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface DetailCallback153<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback154<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapResultCallback155<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback156<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapDetailCallback157<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback158<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface DetailCallback159<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback160<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface DetailCallback161<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback162<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback163<T> {
        void load(int page, int pageSize, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback164<T> {
        void load(int page, int pageSize, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface DetailCallback165<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface DetailCallback166<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface KeyedDetailCallback167<T> {
        void load(String key, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface DetailCallback168<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback169<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback170<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback171<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    /**
     * Unlike every other type here, this one declares two abstract methods, complete and fail.
     * That makes it the only one that is not a functional interface, so a lambda or method
     * reference cannot implement it and an implementation must supply both methods. Adding a
     * second method to any other type here would break every lambda that implements it.
     */
    interface DetailCallback172<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);

        void fail(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback173<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback174<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback175<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback176<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback177<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback178<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback179<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback180<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface ResultCallback181<T> {
        void complete(@NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    /**
     * This loader takes a list of keys and a map and reports through ResultCallback rather than
     * ListResultCallback, unlike the two list-and-map loaders above it.
     */
    interface ListResultCallback182<T> {
        void load(List<String> keys, Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback183<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback184<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback185<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback186<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback187<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback188<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback189<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface DetailCallback190<T> {
        void complete(@NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback191<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback192<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback193<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback194<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback195<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback196<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback197<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback198<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback199<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback200<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback201<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback202<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface PagedDetailCallback203<T> {
        void load(int page, int pageSize, Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback204<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapDetailCallback205<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ListResultCallback<T> callback);
    }

    interface MapResultCallback206<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback207<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback208<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapDetailCallback209<T> {
        void load(Map<String, Object> params, ApiCallbacks.ListResultCallback<T> callback);
    }

    /**
     * This has the same argument order as the key-first paged loader above: key, then page, then
     * pageSize, with no parameter map.
     */
    interface PagedResultCallback210<T> {
        void load(String key, int page, int pageSize, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback211<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface ResultCallback212<T> {
        void complete(ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback213<T> {
        void load(String key, ApiCallbacks.ResultCallback<T> callback);
    }

    interface PagedListCallback214<T> {
        void load(int page, int pageSize, Map<String, Object> params, ApiCallbacks.DataCallback<T> callback);
    }

    interface KeyedResultCallback215<T> {
        void load(String key, ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback216<T> {
        void load(String key, ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback217<T> {
        void load(String key, ApiCallbacks.ResultCallback<T> callback);
    }

    interface PagedListCallback218<T> {
        void load(int page, int pageSize, Map<String, Object> params, ApiCallbacks.DataCallback<T> callback);
    }

    interface KeyedResultCallback219<T> {
        void load(String key, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback220<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback221<T> {
        void load(String key, ApiCallbacks.ResultCallback<T> callback);
    }

    /**
     * This is the only loader taking a single key, then a map, then a ResultCallback, so the key
     * travels outside params. Nothing in the interface ties the key to any entry in the map.
     */
    interface KeyedMapResultCallback222<T> {
        void load(String key, Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface PagedListCallback223<T> {
        void load(int page, int pageSize, Map<String, Object> params, ApiCallbacks.DataCallback<T> callback);
    }

    interface MapResultCallback224<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback225<T> {
        void load(String key, ApiCallbacks.ResultCallback<T> callback);
    }

    /**
     * Despite the Paged prefix, this loader takes an int code and a String message, not a page and
     * a page size. The next type has the same shape.
     */
    interface PagedResultCallback226<T> {
        void load(int code, String message, ApiCallbacks.ResultCallback<T> callback);
    }

    interface PagedResultCallback227<T> {
        void load(int code, String message, ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback228<T> {
        void load(String key, ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback229<T> {
        /**
         * This has the same three-String shape as the annotated loaders above, but nothing here is
         * annotated, not even the callback.
         */
        void load(String key, String value, String extra, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback230<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback231<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface KeyedResultCallback232<T> {
        void load(String key, String value, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback233<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback234<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MapResultCallback235<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    /** Loads the merchant's devices (reqGetMerDevice). */
    interface MerDeviceModel<T> {
        void load(Map<String, Object> params, @NonNull ApiCallbacks.ResultCallback<T> callback);
    }

    interface BankCodeInfoModel<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MerProductRequest<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface RequireItemRequest<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface CheckMerNameRequest<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface MerInfoAddRequest<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface AddressByLocationRequest<T> {
        void load(Map<String, Object> params, ApiCallbacks.ResultCallback<T> callback);
    }

    interface RiskAreaListRequest<T> {
        void complete(ApiCallbacks.ResultCallback<T> callback);
    }

    /** Uploads the files at these paths for a login number (reqCommonUploadFile). */
    interface CommonUploadFileModel<T> {
        void load(String loginNo, List<String> paths, ApiCallbacks.ResultCallback<T> callback);
    }
}
