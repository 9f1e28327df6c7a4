package android.support.v4.app;

import android.content.Context;

/**
 * Stand-in for the support library's Fragment (obfuscated method names) on the framework
 * Fragment, which already has the lifecycle methods and the user-visible hint.
 */
public class Fragment extends android.app.Fragment {

    /**
     * The host context (obfuscated name). Null before the fragment is attached.
     */
    public Context v() {
        return getActivity();
    }

    /**
     * Hook run when the fragment's view is destroyed (obfuscated name).
     */
    public void j() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        j();
    }
}
