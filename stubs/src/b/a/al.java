package b.a;

import io.reactivex.SingleSource;

/** Stand-in for RxJava 2's obfuscated SingleSource. */
public interface al<T> extends SingleSource<T> {
}
