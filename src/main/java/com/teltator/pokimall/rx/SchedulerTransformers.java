package com.teltator.pokimall.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public class SchedulerTransformers {

    /**
     * Builds a new FlowableTransformer on each call so T is bound per caller.
     */
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return new FlowableTransformer<T, T>() {
            @Override
            public org.reactivestreams.Publisher<T> apply(Flowable<T> upstream) {
                return upstream
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
}
