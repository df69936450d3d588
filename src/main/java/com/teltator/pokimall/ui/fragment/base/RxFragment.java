/*
 * Publishes each fragment lifecycle callback as a FragmentEvent on a BehaviorSubject, so Rx
 * streams can be ended at a chosen event through bindUntilEvent. Start-up events are emitted after
 * the super call and tear-down events before it. A stream bound to PAUSE, STOP, DESTROY_VIEW,
 * DESTROY or DETACH is therefore cut while the fragment is still in its earlier state.
 */
package com.teltator.pokimall.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class RxFragment extends Fragment {

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a stream bound after
     * CREATE still learns where the lifecycle stands.
     */
    private final io.reactivex.subjects.BehaviorSubject<com.trello.rxlifecycle3.android.FragmentEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();

    public final <T> com.trello.rxlifecycle3.LifecycleTransformer<T> bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent event) {
        // The returned transformer completes the upstream once the subject emits the given event;
        // for example, binding to DESTROY ends a request as soon as onDestroy starts.
        return com.trello.rxlifecycle3.RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(com.trello.rxlifecycle3.android.FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(com.trello.rxlifecycle3.android.FragmentEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(com.trello.rxlifecycle3.android.FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(com.trello.rxlifecycle3.android.FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(com.trello.rxlifecycle3.android.FragmentEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(com.trello.rxlifecycle3.android.FragmentEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(com.trello.rxlifecycle3.android.FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(com.trello.rxlifecycle3.android.FragmentEvent.CREATE_VIEW);
    }


}
