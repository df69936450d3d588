package com.teltator.pokimall.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Emits a lifecycle event from each fragment callback, so a stream can be tied to a chosen event
 * through bindUntilEvent.
 */
public abstract class RxFragment extends Fragment {

    private final e.a.h0.a_2<c.i.b.c.b_2> lifecycleSubject = e.a.h0.a_2.f();

    /**
     * The event passed in is the one the binding waits for; HomeFragment passes DESTROY.
     */
    public final <T> c.i.b.a_2<T> bindUntilEvent(c.i.b.c.b_2 event) {
        return c.i.b.b_2.b(lifecycleSubject, event);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(c.i.b.c.b_2.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(c.i.b.c.b_2.CREATE);
    }

    @Override
    public void onDestroy() {
        // Teardown events go out before super runs, while ATTACH, CREATE, CREATE_VIEW, START and
        // RESUME go out after it. Keep this order when adding callbacks.
        lifecycleSubject.onNext(c.i.b.c.b_2.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(c.i.b.c.b_2.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(c.i.b.c.b_2.DETACH);
        super.onDetach();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(c.i.b.c.b_2.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(c.i.b.c.b_2.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(c.i.b.c.b_2.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(c.i.b.c.b_2.STOP);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(c.i.b.c.b_2.CREATE_VIEW);
    }


}
