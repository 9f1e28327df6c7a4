package com.jalterel.api.base;

import b.a.ac;
import b.a.ad;
import b.a.f.h;
import b.a.y;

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
    public static <T extends BaseHttpResponse> ad<T, T> loginCheck() {
        return upstream -> upstream.o((h<T, T>) response -> requireLogin(response));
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


    public static <T extends BaseHttpResponse, R> ad<T, R> mapping(Mapper<T, R> mapper) {
        return upstream -> upstream.o((h<T, R>) response -> mapOrThrow(mapper, response));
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
     * Only this variant passes 30 with TimeUnit.SECONDS to p. fetchList and runAction pass no such
     * value.
     */
    public <T> y<T> callWithTimeout(Request<T> request) {
        return y.a((Callable<ac<T>>) () -> {
            // Throwables from request.call, checked or not, are caught and handed to y.b instead
            // of leaving the Callable.
            try {
                return y.b(request.call());
            } catch (Throwable e) {
                return y.b(e);
            }
        }).p(30, TimeUnit.SECONDS);
    }

    public <T> y<T> fetchList(Request<List<T>> request) {
        return y.a((Callable<ac<? extends T>>) () -> {
            try {
                return y.e(request.call());
            } catch (Throwable e) {
                return y.b(e);
            }
        });
    }

    public y<Void> runAction(Action request) {
        return y.a((Callable<ac<? extends Void>>) () -> {
            try {
                request.run();
                // y.d is reached only when run returns without throwing.
                return y.d();
            } catch (Throwable e) {
                return y.b(e);
            }
        });
    }

}
