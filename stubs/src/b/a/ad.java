package b.a;

/** Stand-in for RxJava 2's obfuscated ObservableTransformer. */
public interface ad<U, D> {
    ac<D> a(y<U> upstream);
}
