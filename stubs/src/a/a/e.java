package a.a;

import dagger.internal.Factory;

/** Stand-in for Dagger's obfuscated dagger.internal.Factory: b() is get(). */
public interface e<T> extends Factory<T> {
    default T b() {
        return get();
    }
}
