package b.a;

/** Stand-in for RxJava 2's obfuscated FlowableTransformer. */
public interface p<U, D> {
    org.a.b_2<D> a(k_2<U> upstream);
}
