package b.a;

/** Stand-in for RxJava 2's obfuscated SingleTransformer. */
public interface am<U, D> {
    al<D> a(ag<U> upstream);
}
