package com.jalterel.api.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import com.jalterel.app.core.AppComponent;
import com.jalterel.app.di.global.GlobalStore;
import com.jalterel.app.di.user.UserStore;
import com.jalterel.api.response.BaseHttpResponse;
import com.jalterel.support.func.Action;
import com.jalterel.support.func.Mapper;
import com.jalterel.support.func.Request;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Base for the service classes. It supplies the response checks below and the current global and
 * user stores.
 */
public class ApiBase {

    /**
     * Passes each response on unchanged, or fails with the response's error
     * if it does not report success.
     *
     * @param <T> the response type
     */
    public static <T extends BaseHttpResponse> ObservableTransformer<T, T> loginCheck() {
        return upstream -> upstream.map((Function<T, T>) response -> requireLogin(response));
    }

    /**
     * A response whose resolveSuccess(false) is false is never returned. The Throwable from
     * toSupportResult is thrown instead.
     */
    private static <T extends BaseHttpResponse> T requireLogin(T response) throws Exception {
        if (!response.resolveSuccess(false)) {
            throw response.toSupportResult();
        }
        return response;
    }


    public static <T extends BaseHttpResponse, R> ObservableTransformer<T, R> mapping(Mapper<T, R> mapper) {
        return upstream -> upstream.map((Function<T, R>) response -> mapOrThrow(mapper, response));
    }

    /**
     * Same success test as requireLogin, run before mapping, so the mapper only ever sees
     * successful responses.
     */
    private static <T extends BaseHttpResponse, R> R mapOrThrow(Mapper<T, R> mapper, T response) throws Exception {
        if (!response.resolveSuccess(false)) {
            throw response.toSupportResult();
        }
        return mapper.map(response);
    }


    /**
     * Reads AppComponent.instance() on every call and caches nothing. The component must therefore
     * exist before subclasses inject in their constructors.
     */
    public GlobalStore getGlobalStore() {
        return AppComponent.instance().globalStore;
    }

    public UserStore getUserStore() {
        return AppComponent.instance().userStore;
    }


    /**
     * Only this variant passes 30 with TimeUnit.SECONDS to timeout. fetchList and runAction pass no
     * such value.
     */
    public <T> Observable<T> callWithTimeout(Request<T> request) {
        return Observable.defer((Callable<ObservableSource<T>>) () -> {
            // Throwables from request.call, checked or not, are caught and handed to Observable.error
            // instead of leaving the Callable.
            try {
                return Observable.just(request.call());
            } catch (Throwable e) {
                return Observable.error(e);
            }
        }).timeout(30, TimeUnit.SECONDS);
    }

    public <T> Observable<T> fetchList(Request<List<T>> request) {
        return Observable.defer((Callable<ObservableSource<? extends T>>) () -> {
            try {
                return Observable.fromIterable(request.call());
            } catch (Throwable e) {
                return Observable.error(e);
            }
        });
    }

    public Observable<Void> runAction(Action request) {
        return Observable.defer((Callable<ObservableSource<? extends Void>>) () -> {
            try {
                request.run();
                // Observable.empty is reached only when run returns without throwing.
                return Observable.empty();
            } catch (Throwable e) {
                return Observable.error(e);
            }
        });
    }

}
