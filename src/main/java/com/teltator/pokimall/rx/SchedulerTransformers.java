package com.teltator.pokimall.rx;

import e.a.f_2;
import e.a.h_2;

public class SchedulerTransformers {

    /**
     * Builds a new h_2 on each call so T is bound per caller.
     */
    public static <T> h_2<T, T> applySchedulers() {
        return new h_2<T, T>() {
            @Override
            public j.b.a_2<T> b(f_2<T> upstream) {
                return upstream
                        .y(e.a.g0.a_2.b())
                        .o(e.a.y.c.a_2.a());
            }
        };
    }
}
