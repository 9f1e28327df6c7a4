package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentActivity (obfuscated name {@code m}): the framework
 * Activity already offers everything its subclasses call.
 */
public class m extends android.app.Activity {
}
