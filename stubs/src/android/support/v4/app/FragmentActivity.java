package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentActivity: the framework Activity already offers
 * everything its subclasses call.
 */
public class FragmentActivity extends android.app.Activity {
}
