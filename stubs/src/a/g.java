package a;

import dagger.MembersInjector;

/** Stand-in for Dagger's obfuscated MembersInjector: a(T) is injectMembers(T). */
public interface g<T> extends MembersInjector<T> {
    void a(T instance);

    @Override
    default void injectMembers(T instance) {
        a(instance);
    }
}
