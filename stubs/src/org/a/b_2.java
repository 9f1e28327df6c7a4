package org.a;

import org.reactivestreams.Publisher;

/** Stand-in for the obfuscated reactive-streams Publisher. */
public interface b_2<T> extends Publisher<T> {
}
