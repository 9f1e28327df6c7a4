package b.a.c;

import io.reactivex.disposables.Disposable;

/** Stand-in for RxJava 2's obfuscated Disposable. */
public interface c_2 extends Disposable {
}
