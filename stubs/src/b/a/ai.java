package b.a;

import b.a.c.c_2;

/** Stand-in for RxJava 2's obfuscated SingleObserver: a(c_2) onSubscribe, c_(T) onSuccess, a(Throwable) onError. */
public interface ai<T> {
    void a(c_2 d);

    void c_(T value);

    void a(Throwable e);
}
