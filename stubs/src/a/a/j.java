package a.a;

import a.g;

import dagger.internal.MembersInjectors;

/** Stand-in for Dagger's obfuscated dagger.internal.MembersInjectors: a(..) is injectMembers(..). */
public final class j {
    public static <T> T a(g<T> injector, T instance) {
        return MembersInjectors.injectMembers(injector, instance);
    }
}
