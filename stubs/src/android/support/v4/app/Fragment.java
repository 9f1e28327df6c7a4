package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment on the framework Fragment, which already has the
 * lifecycle methods, the host context and the user-visible hint.
 */
public class Fragment extends android.app.Fragment {
}
