/*
 * Builds a right-docked side menu with four focusable rows: line switching, collect toggle,
 * playback settings and boot auto-start, plus version and contact text. The caller sets the line
 * count, current line and channel with setPlayState before show. show then asks the presenter to
 * check the channel's collect state, which comes back later through setCollected. Clicks and
 * left/right keys on the focused row run the same actions, with onFocusChange recording the row in
 * focusIndex. Line changes and collect toggles go to MenuListener, auto-start is stored through
 * the presenter, and the settings row opens a reused PlaySettingDialog and closes this menu.
 */
package com.jalterel.live.ui.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterel.core.common.info.AppInfo;
import com.jalterel.api.response.ChannelListResponse.ChannelBean;
import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.control.layout.ZuiRelativeLayout;
import com.jalterel.live.control.view.ZuiTextView;
import com.jalterel.live.ui.base.BaseDialog;
import com.jalterel.live.util.Analytics;
import com.jalterel.live.util.FastClickUtil;
import com.pp.elephant.live.R;

import javax.inject.Inject;

public class MenuDialog extends BaseDialog implements View.OnClickListener, View.OnFocusChangeListener, PlaybackContract.MenuView {

    /**
     * May be null; every use checks. It is handed to PlaySettingDialog only when that dialog is
     * first created, so a later setListener does not reach it.
     */
    MenuListener listener;
    @Inject PlaybackPresenter presenter;

    ZuiTextView collectText, playSettingText, bootText, sourceText;
    ZuiTextView versionText;
    ZuiRelativeLayout sourceLayout, collectLayout, playSettingLayout, bootLayout;
    /**
     * currentLine is 1-based and wraps within 1..totalLines; totalLines stays 0 until setPlayState
     * is called.
     */
    int currentLine = 1, totalLines;
    /**
     * Row index 0 to 3 (source, collect, settings, boot), updated by onFocusChange and read by
     * onKeyDown.
     */
    int focusIndex = 0;
    /**
     * Created on first use and reused afterwards.
     */
    PlaySettingDialog settingsDialog;
    /**
     * The channel passed to presenter.collect on each show.
     */
    ChannelBean lineInfo;

    public MenuDialog(Context context) {
        super(context, R.style.DialogRight);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_menu);

        // Injection must come before initDelegate, which calls presenter.isAutoStart for the boot
        // label.
        buildComponent().inject(this);
        presenter.attachView(this);

        setCanceledOnTouchOutside(true);
        // Docks the window to the right edge at full height and content width; dim 0 leaves what
        // is behind undarkened.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.RIGHT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.ActionSheetDialogRight);
        getWindow().setDimAmount(0f);
        initDelegate();
    }

    private void initDelegate() {
        sourceText = (ZuiTextView) findViewById(R.id.dialog_menu_source_tv);
        collectText = (ZuiTextView) findViewById(R.id.dialog_menu_collect_tv);
        playSettingText = (ZuiTextView) findViewById(R.id.dialog_menu_play_setting_tv);
        bootText = (ZuiTextView) findViewById(R.id.dialog_menu_boot_tv);

        sourceLayout = (ZuiRelativeLayout) findViewById(R.id.dialog_menu_source_rl);
        collectLayout = (ZuiRelativeLayout) findViewById(R.id.dialog_menu_collect_rl);
        playSettingLayout = (ZuiRelativeLayout) findViewById(R.id.dialog_menu_play_setting_rl);
        bootLayout = (ZuiRelativeLayout) findViewById(R.id.dialog_menu_boot_rl);
        versionText = (ZuiTextView) findViewById(R.id.dialog_menu_version_tv);

        // The focus listeners drive both the row highlight and focusIndex, which the key handler
        // depends on.
        bootLayout.setOnFocusChangeListener(this);
        collectLayout.setOnFocusChangeListener(this);
        playSettingLayout.setOnFocusChangeListener(this);
        sourceLayout.setOnFocusChangeListener(this);

        sourceLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        playSettingLayout.setOnClickListener(this);
        bootLayout.setOnClickListener(this);

        versionText.setText("版本 v" + AppInfo.getInstance().getVersionName());
        // The label is read from the stored value once at creation; each toggle keeps it in step
        // afterwards.
        bootText.setText(presenter.isAutoStart() ? "开机自启(开)" : "开机自启(关)");

        ((TextView) findViewById(R.id.contact_tv)).setText(LiveApplication.contactInfo);
    }

    @Override
    public void show() {
        super.show();
        // sourceText is assigned in onCreate, which super.show runs on the first show.
        if (sourceText != null) {
            sourceLayout.requestFocus();
            // Asynchronous; the result arrives in setCollected, which sets the collect label that
            // the toggle code compares against.
            presenter.collect(lineInfo);
            // With currentLine 2 and totalLines 3, the label ends in "2/3".
            if (sourceText != null) sourceText.setText("线路" + currentLine + "/" + totalLines);
        }
        Analytics.trackEvent(getContext(), "tc_cd_tc");
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is range-checked; call this before show so the label and channel are current.
     */
    public void setPlayState(int totalLines, int currentLine, ChannelBean lineInfo) {
        this.totalLines = totalLines;
        this.currentLine = currentLine;
        this.lineInfo = lineInfo;
    }

    @Override public void onClick(View view) {
        // When checkFastClick returns true, the click is dropped without any action.
        if (FastClickUtil.checkFastClick()) {
            return;
        }

        if (view == sourceLayout) {
            if (currentLine == totalLines) currentLine = 1;
            else currentLine += 1;
            sourceText.setText("线路" + currentLine + "/" + totalLines);

            // The listener receives the new 1-based line.
            if (listener != null) listener.onLineChanged(currentLine);
            Analytics.trackEvent(getContext(), "tc_cd_qhpd");
        } else if (view == collectLayout) {
            // The toggle state is the displayed label itself, not a separate flag; the label flips
            // even when no listener is set.
            if (collectText.getText().toString().equals("收藏")) {
                if (listener != null) listener.onCollect();
                collectText.setText("取消收藏");
                Analytics.trackEvent(getContext(), "tc_cd_sc");
            } else {
                if (listener != null) listener.onUncollect();
                collectText.setText("收藏");
                Analytics.trackEvent(getContext(), "tc_cd_qx_sc");
            }
        } else if (view == playSettingLayout) {
            // Built once; the listener is bound only at creation.
            if (settingsDialog == null) {
                settingsDialog = new PlaySettingDialog(getContext());
                settingsDialog.setListener(listener);
            }
            settingsDialog.show();
            // This menu closes, so only the settings dialog stays on screen.
            this.dismiss();
        } else if (view == bootLayout) {
            // The label and toast are chosen from the value before toggling; e.g. stored true
            // shows the off label and toast, then stores false.
            if (presenter.isAutoStart()) {
                bootText.setText("开机自启(关)");
                Toast.makeText(getContext(), "关闭成功", Toast.LENGTH_SHORT).show();
                Analytics.trackEvent(getContext(), "tc_cd_bqd");
            } else {
                bootText.setText("开机自启(开)");
                Toast.makeText(getContext(), "打开成功", Toast.LENGTH_SHORT).show();
                Analytics.trackEvent(getContext(), "tc_cd_zqd");
            }
            // This still reads the old value, because nothing has written it since the check
            // above.
            presenter.setAutoStart(!presenter.isAutoStart());
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (view == sourceLayout) {
            // The index is set on focus loss too, but the new row's gain callback follows the old
            // row's loss, so it ends on the focused row.
            focusIndex = 0;
        } else if (view == collectLayout) {
            focusIndex = 1;
        } else if (view == playSettingLayout) {
            focusIndex = 2;
        } else if (view == bootLayout) {
            focusIndex = 3;
        }
        // Assumes each row holds four children: child 0 is a focus indicator, child 1 the
        // ZuiTextView label, child 2 the left arrow and child 3 the right arrow.
        if (view instanceof ZuiRelativeLayout) {
            ZuiRelativeLayout container = (ZuiRelativeLayout) view;
            container.getChildAt(0).setVisibility(b ? View.VISIBLE : View.GONE);
            ((ZuiTextView) container.getChildAt(1)).setTextColor(b ? 0xff121212 : 0x99f2f2f2);
            container.getChildAt(2).setBackgroundResource(b ? R.drawable.icon_left_foc : R.drawable.icon_left_nor);
            container.getChildAt(3).setBackgroundResource(b ? R.drawable.icon_right_foc : R.drawable.icon_right_nor);
        }
    }

    // Left/right keys act on the focused row, like a click
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a fast repeat, the key goes straight to default handling with no menu action.
        if (FastClickUtil.checkFastClick()) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (focusIndex == 0) {
                if (currentLine == 1) currentLine = totalLines;
                else currentLine -= 1;
                sourceText.setText("线路" + currentLine + "/" + totalLines);

                if (listener != null) listener.onLineChanged(currentLine);
                Analytics.trackEvent(getContext(), "tc_cd_qhpd");
            } else if (focusIndex == 1) {
                // For the collect, settings and boot rows, left and right both do the same as a
                // click; only the line row depends on direction.
                if (collectText.getText().toString().equals("收藏")) {
                    if (listener != null) listener.onCollect();
                    collectText.setText("取消收藏");
                    Analytics.trackEvent(getContext(), "tc_cd_sc");
                } else {
                    if (listener != null) listener.onUncollect();
                    collectText.setText("收藏");
                    Analytics.trackEvent(getContext(), "tc_cd_qx_sc");
                }
            } else if (focusIndex == 2) {
                if (settingsDialog == null) {
                    settingsDialog = new PlaySettingDialog(getContext());
                    settingsDialog.setListener(listener);
                }
                settingsDialog.show();
                this.dismiss();
            } else if (focusIndex == 3) {
                if (presenter.isAutoStart()) {
                    bootText.setText("开机自启(关)");
                    Toast.makeText(getContext(), "关闭成功", Toast.LENGTH_SHORT).show();
                    Analytics.trackEvent(getContext(), "tc_cd_bqd");
                } else {
                    bootText.setText("开机自启(开)");
                    Toast.makeText(getContext(), "打开成功", Toast.LENGTH_SHORT).show();
                    Analytics.trackEvent(getContext(), "tc_cd_zqd");
                }
                presenter.setAutoStart(!presenter.isAutoStart());
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (focusIndex == 0) {
                if (currentLine == totalLines) currentLine = 1;
                else currentLine += 1;
                sourceText.setText("线路" + currentLine + "/" + totalLines);

                if (listener != null) listener.onLineChanged(currentLine);
                Analytics.trackEvent(getContext(), "tc_cd_qhpd");
            } else if (focusIndex == 1) {
                if (collectText.getText().toString().equals("收藏")) {
                    if (listener != null) listener.onCollect();
                    collectText.setText("取消收藏");
                    Analytics.trackEvent(getContext(), "tc_cd_sc");
                } else {
                    if (listener != null) listener.onUncollect();
                    Analytics.trackEvent(getContext(), "tc_cd_qx_sc");
                    collectText.setText("收藏");
                }
            } else if (focusIndex == 2) {
                if (settingsDialog == null) {
                    settingsDialog = new PlaySettingDialog(getContext());
                    settingsDialog.setListener(listener);
                }
                settingsDialog.show();
                this.dismiss();
            } else if (focusIndex == 3) {
                if (presenter.isAutoStart()) {
                    bootText.setText("开机自启(关)");
                    Toast.makeText(getContext(), "关闭成功", Toast.LENGTH_SHORT).show();
                    Analytics.trackEvent(getContext(), "tc_cd_bqd");
                } else {
                    bootText.setText("开机自启(开)");
                    Toast.makeText(getContext(), "打开成功", Toast.LENGTH_SHORT).show();
                    Analytics.trackEvent(getContext(), "tc_cd_zqd");
                }
                presenter.setAutoStart(!presenter.isAutoStart());
            }
        }
        // The default handler's result is always returned, so this method never consumes the key
        // itself.
        return super.onKeyDown(keyCode, event);
    }

    @Override public void setCollected(boolean collected) {
        // Called from the presenter's collect check; these are the exact two labels the toggle
        // code compares against.
        collectText.setText(collected ? "取消收藏" : "收藏");
    }

    /**
     * Callbacks to the dialog's host; line numbers passed to onLineChanged are 1-based.
     */
    public interface MenuListener {
        void onLineChanged(int newLine);

        void onShowSettings();

        void onCollect();

        void onUncollect();
    }
}
