package b.a.f;

import io.reactivex.functions.Function;

/** Stand-in for RxJava 2's obfuscated Function. */
public interface h<T, R> extends Function<T, R> {
}
