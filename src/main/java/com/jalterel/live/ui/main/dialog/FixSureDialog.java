/*
 * Shows a yes/no dialog that, on confirm, flips the stored render view type between surface and
 * texture and then relaunches the app. It does this by starting the package's launch activity and
 * killing its own process. onCreate injects the presenter and attaches this dialog as its menu
 * view, then routes both buttons through one click handler and one focus handler. show puts focus
 * on the confirm button and logs an event. Cancel only logs and dismisses.
 */
package com.jalterel.live.ui.main.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalterel.live.ui.base.BaseDialog;
import com.jalterel.live.util.Analytics;
import com.jalterel.player.config.ViewType;
import com.jalterel.support.gonzalez.view.GonTextView;
import com.pp.elephant.live.R;

import javax.inject.Inject;

public class FixSureDialog extends BaseDialog implements View.OnClickListener, View.OnFocusChangeListener, PlaybackContract.MenuView {
    private GonTextView cancelButton;
    private GonTextView confirmButton;

    @Inject PlaybackPresenter presenter;

    public FixSureDialog(Context context) {
        super(context);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_fix_sure);
        super.onCreate(savedInstanceState);
        // The presenter must be injected here, before attachView and before any click reads or
        // writes the view type.
        buildComponent().inject(this);
        presenter.attachView(this);

        cancelButton = (GonTextView) findViewById(R.id.btn_cancel);
        confirmButton = (GonTextView) findViewById(R.id.btn_fix);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        confirmButton.setOnFocusChangeListener(this);
        cancelButton.setOnFocusChangeListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Dialog.show() runs onCreate on the first show, so the buttons are assigned by now; focus
        // starts on confirm, so a D-pad OK press confirms.
        if (confirmButton != null) confirmButton.requestFocus();
        Analytics.trackEvent(getContext(), "tc_bf_zq");
    }

    @Override public void onClick(View view) {
        if (view == cancelButton) {
            Analytics.trackEvent(getContext(), "tc_cq_qx");
        } else if (view == confirmButton) {
            Analytics.trackEvent(getContext(), "tc_cq_qd");
            // Switch the render view type, then restart the app so it takes effect
            if (presenter.getViewType() == ViewType.SURFACE_VIEW) {
                // The type is stored as an ordinal and read back through
                // PlayerFactory.viewTypeFromOrdinal; e.g. stored SURFACE_VIEW becomes
                // TEXTURE_VIEW.ordinal(). Any other stored type is left unchanged, but the
                // relaunch still happens.
                presenter.setViewType(ViewType.TEXTURE_VIEW.ordinal());
            } else if (presenter.getViewType() == ViewType.TEXTURE_VIEW) {
                presenter.setViewType(ViewType.SURFACE_VIEW.ordinal());
            }

            Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getContext().startActivity(launchIntent);
            // The process is killed right after the launch intent is queued, so the new process
            // reads the changed render type when it starts.
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        // The cancel button, and any view other than confirm, ends here.
        dismiss();
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        // Focused buttons get opaque dark text on the focused background; unfocused ones get
        // semi-transparent light text on the normal background.
        if (v instanceof GonTextView) {
            ((GonTextView) v).setTextColor(hasFocus ? 0xff121212 : 0x99f2f2f2);
            v.setBackgroundResource(hasFocus ? R.drawable.btn_foc : R.drawable.btn_nor);
        }
    }

    /**
     * This dialog shows no collect state, so the MenuView callback does nothing.
     */
    @Override public void setCollected(boolean collected) {

    }
}
