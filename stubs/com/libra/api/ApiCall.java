/*
 * Stand-in for the com.libra base library's call wrapper (the library is not served by any registry):
 * what every Api method returns. It holds a cold Flowable and the success and error consumers set on
 * it; subscribe() runs the request on the io scheduler and hands the result to a consumer on the main
 * thread. Screens subscribe through addObservable, which disposes the call with the screen.
 */
package com.libra.api;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ApiCall<T> {
    private final Flowable<T> flowable;
    private Consumer<T> success;
    private Consumer<ApiException> error;

    public ApiCall(Flowable<T> flowable) {
        this.flowable = flowable;
    }

    public ApiCall<T> success(Consumer<T> success) {
        this.success = success;
        return this;
    }

    public ApiCall<T> error(Consumer<ApiException> error) {
        this.error = error;
        return this;
    }

    public Disposable subscribe() {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    if (success != null) success.accept(t);
                }, e -> {
                    if (error != null) error.accept(ApiException.from(e));
                });
    }
}
