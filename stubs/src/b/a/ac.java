package b.a;

import io.reactivex.ObservableSource;

/** Stand-in for RxJava 2's obfuscated ObservableSource. */
public interface ac<T> extends ObservableSource<T> {
}
