package b.a.f;

import io.reactivex.functions.Consumer;

/** Stand-in for RxJava 2's obfuscated Consumer. */
public interface g<T> extends Consumer<T> {
}
