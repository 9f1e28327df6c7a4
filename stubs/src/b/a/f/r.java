package b.a.f;

import io.reactivex.functions.Predicate;

/** Stand-in for RxJava 2's obfuscated Predicate. */
public interface r<T> extends Predicate<T> {
}
