package b.a.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Stand-in for RxJava 2's obfuscated io.reactivex.annotations.NonNull. */
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface f {
}
