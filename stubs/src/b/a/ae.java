package b.a;

import b.a.c.c_2;

/** Stand-in for RxJava 2's obfuscated Observer: a(c_2) onSubscribe, a(T) onNext, a(Throwable) onError, G_() onComplete. */
public interface ae<T> {
    void a(c_2 d);

    void a(T value);

    void a(Throwable e);

    void G_();
}
