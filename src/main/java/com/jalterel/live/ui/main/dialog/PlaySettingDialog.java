/*
 * Right-docked settings dialog that cycles the decoder and the screen scale mode. Each change
 * updates the row's label, passes the new index to the presenter, rebuilds the PlayerManager
 * config from the current one with the new player type or scale type, and calls the menu listener.
 * Clicks and DPAD RIGHT step forward with wrap-around, and DPAD LEFT steps back. focusedRow,
 * updated by focus events, decides which row a key acts on. The third row closes this dialog and
 * opens FixSureDialog.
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

import com.jalterel.core.common.info.AppInfo;
import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.control.layout.ZuiRelativeLayout;
import com.jalterel.live.control.view.ZuiTextView;
import com.jalterel.live.ui.base.BaseDialog;
import com.jalterel.live.util.Analytics;
import com.jalterel.live.util.FastClickUtil;
import com.jalterel.player.PlayerManager;
import com.jalterel.player.config.PlayerConfig;
import com.jalterel.player.config.PlayerType;
import com.jalterel.player.config.ScaleType;
import com.pp.elephant.live.R;

import javax.inject.Inject;

/**
 * 播放设置弹框
 */

public class PlaySettingDialog extends BaseDialog implements View.OnClickListener, View.OnFocusChangeListener, PlaybackContract.MenuView {
	/**
	 * Injected in onCreate, and it also supplies the saved decoder and scale indexes.
	 */
	@Inject
	PlaybackPresenter          presenter;
	ZuiTextView                versionText;
	ZuiRelativeLayout          screenLayout;
	ZuiRelativeLayout          playerLayout;
	ZuiRelativeLayout          errorLayout;
	String[]                   decoderNames     = {"默认解码", "软解码", "硬解码", "系统解码"};
	String[]                   screenModeNames  = {"原始比例", "全屏", "默认尺寸"};
	int                        initialIndex     = 1;
	/**
	 * Cycles 0 to 3 and indexes decoderNames. The builders map 0 to IJK_PLAYER_HARD, 1 to
	 * IJK_PLAYER_SOFT, 2 to EXO_PLAYER and 3 to SYSTEM_PLAYER.
	 */
	int                        decoderIndex     = 0;
	/**
	 * Cycles 0 to 2 and indexes screenModeNames. The builders map 0 to CENTER, 1 to CENTER_CROP
	 * and 2 to STRETCH.
	 */
	int                        screenModeIndex  = 0;
	/**
	 * 2 for the decoder row, 3 for the scale row and 4 for any other view. It starts at 0, which
	 * onKeyDown handles the same as 4.
	 */
	int                        focusedRow       = 0;
	MenuDialog.MenuListener    listener;
	ZuiTextView                playerText;
	ZuiTextView                screenText;
	
	public PlaySettingDialog(Context context) {
		super(context, R.style.DialogRight);
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before initDelegate looks up views, and injection must come
		// before attachView uses presenter.
		setContentView(R.layout.dialog_play_setting);
		buildComponent().inject(this);
		presenter.attachView(this);
		setCanceledOnTouchOutside(true);
		// Docks the window to the right edge at full height and content width, with no dimming
		// behind it.
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.gravity = Gravity.RIGHT;
		layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(layoutParams);
		getWindow().setWindowAnimations(R.style.ActionSheetDialogRight);//添加动画
		getWindow().setDimAmount(0f);
		initDelegate();
		
		// The enum ordinals index the name arrays, so they must stay below 4 and 3, or the lookup
		// throws ArrayIndexOutOfBoundsException.
		decoderIndex = presenter.getLineInfo().ordinal();
		playerText.setText(decoderNames[decoderIndex]);
		screenModeIndex = presenter.getSettings().ordinal();
		screenText.setText(screenModeNames[screenModeIndex]);
	}
	
	private void initDelegate() {
		playerText = (ZuiTextView) findViewById(R.id.dialog_play_setting_player_tv);
		screenText = (ZuiTextView) findViewById(R.id.dialog_play_setting_screen_tv);
		playerLayout = (ZuiRelativeLayout) findViewById(R.id.dialog_play_setting_player_rl);
		screenLayout = (ZuiRelativeLayout) findViewById(R.id.dialog_play_setting_screen_rl);
		screenLayout = (ZuiRelativeLayout) findViewById(R.id.dialog_play_setting_screen_rl);
		errorLayout = (ZuiRelativeLayout) findViewById(R.id.dialog_play_setting_error_rl);
		versionText = (ZuiTextView) findViewById(R.id.dialog_play_setting_version_tv);
		// All three rows share this object's click and focus handlers, which tell the rows apart
		// by reference.
		screenLayout.setOnFocusChangeListener(this);
		playerLayout.setOnFocusChangeListener(this);
		errorLayout.setOnFocusChangeListener(this);
		playerLayout.setOnClickListener(this);
		screenLayout.setOnClickListener(this);
		errorLayout.setOnClickListener(this);
		
		versionText.setText("版本 v" + AppInfo.getInstance().getVersionName());
		((TextView) findViewById(R.id.contact_tv)).setText(LiveApplication.contactInfo);
	}
	
	@Override
	public void show() {
		super.show();
		// Logged on every show, after the dialog is on screen.
		Analytics.trackEvent(getContext(), "tc_cd_bf_sz");
	}
	
	public void setListener(MenuDialog.MenuListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setCollected(boolean collected) {
	
	}
	
	@Override
	public void onClick(View v) {
		// A click inside FastClickUtil's window is dropped without changing anything.
		if (FastClickUtil.checkFastClick()) {
			return;
		}
		if (v == playerLayout) {
			// Steps forward and wraps, so index 3 goes back to 0.
			if (decoderIndex == 3) {
				decoderIndex = 0;
			} else {
				decoderIndex++;
			}
			playerText.setText(decoderNames[decoderIndex]);
			// 设置
			presenter.setLineCount(decoderIndex);
			// Builds from the current config and replaces only the player types, with a
			// single-element array.
			PlayerManager.getInstance().setConfig(new PlayerConfig.Builder()
					.from(PlayerManager.getInstance().getConfig())
					.setPlayerTypes(new PlayerType[]{
							decoderIndex == 0 ?
									PlayerType.IJK_PLAYER_HARD :
									decoderIndex == 1 ?
											PlayerType.IJK_PLAYER_SOFT :
											decoderIndex == 2 ?
													PlayerType.EXO_PLAYER :
													PlayerType.SYSTEM_PLAYER
					})
					.build()
			);
			
			// The event name ends with the new index, for example tc_cd_bfq2 after choosing index
			// 2.
			Analytics.trackEvent(getContext(), "tc_cd_bfq" + decoderIndex);
			if (listener != null) {
				listener.onShowSettings();
			}
			
		} else if (v == screenLayout) {
			if (screenModeIndex == 2) {
				screenModeIndex = 0;
			} else {
				screenModeIndex++;
			}
			screenText.setText(screenModeNames[screenModeIndex]);
			// 设置
			presenter.setCurrentLine(screenModeIndex);
			PlayerManager.getInstance().setConfig(new PlayerConfig.Builder()
					.from(PlayerManager.getInstance().getConfig())
					.setScaleType(
							screenModeIndex == 0 ?
									ScaleType.CENTER :
									screenModeIndex == 1 ?
											ScaleType.CENTER_CROP :
											ScaleType.STRETCH
							
					)
					.build()
			);
			if (listener != null) {
				listener.onShowSettings();
			}
		} else {
			// Any other row is the error row, which closes this dialog before opening
			// FixSureDialog.
			this.dismiss();
			FixSureDialog fixSureDialog = new FixSureDialog(getContext());
			fixSureDialog.show();
		}
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Set on both focus gain and focus loss, so focusedRow follows whichever row last had a
		// focus event.
		if (v == playerLayout) {
			focusedRow = 2;
		} else if (v == screenLayout) {
			focusedRow = 3;
		} else {
			focusedRow = 4;
		}
		// Styling assumes a ZuiRelativeLayout whose children, in order, are a highlight view, a
		// ZuiTextView label and the left and right arrow views.
		if (!(v instanceof ZuiRelativeLayout)) {
			return;
		}
		ZuiRelativeLayout layout = (ZuiRelativeLayout) v;
		layout.getChildAt(0).setVisibility(hasFocus ? View.VISIBLE : View.GONE);
		((ZuiTextView) layout.getChildAt(1)).setTextColor(hasFocus ? 0xFF121212 : 0x99F2F2F2);
		layout.getChildAt(2).setBackgroundResource(hasFocus ? R.drawable.icon_left_foc : R.drawable.icon_left_nor);
		layout.getChildAt(3).setBackgroundResource(hasFocus ? R.drawable.icon_right_foc : R.drawable.icon_right_nor);
	}
	
	int counter;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Inside the fast-click window the key goes straight to the superclass, and no setting
		// changes.
		if (FastClickUtil.checkFastClick()) {
			return super.onKeyDown(keyCode, event);
		}
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				// LEFT steps backward and wraps: decoder 0 goes to 3, and scale 0 goes to 2.
				if (focusedRow == 2) {
					if (decoderIndex == 0) {
						decoderIndex = 3;
					} else {
						decoderIndex--;
					}
					playerText.setText(decoderNames[decoderIndex]);
					// 设置
					
					presenter.setLineCount(decoderIndex);
					PlayerManager.getInstance().setConfig(new PlayerConfig.Builder()
							.from(PlayerManager.getInstance().getConfig())
							.setPlayerTypes(new PlayerType[]{
									decoderIndex == 0 ?
											PlayerType.IJK_PLAYER_HARD :
											decoderIndex == 1 ?
													PlayerType.IJK_PLAYER_SOFT :
													decoderIndex == 2 ?
															PlayerType.EXO_PLAYER :
															PlayerType.SYSTEM_PLAYER
							})
							.build()
					);
					
					Analytics.trackEvent(getContext(), "tc_cd_bfq" + decoderIndex);
					presenter.setLineCount(decoderIndex);
					if (listener != null) {
						listener.onShowSettings();
					}
				} else if (focusedRow == 3) {
					if (screenModeIndex == 0) {
						screenModeIndex = 2;
					} else {
						screenModeIndex--;
					}
					screenText.setText(screenModeNames[screenModeIndex]);
					// 设置
					presenter.setCurrentLine(screenModeIndex);
					PlayerManager.getInstance().setConfig(new PlayerConfig.Builder()
							.from(PlayerManager.getInstance().getConfig())
							.setScaleType(
									screenModeIndex == 0 ?
											ScaleType.CENTER :
											screenModeIndex == 1 ?
													ScaleType.CENTER_CROP :
													ScaleType.STRETCH
									
							)
							.build()
					);
					if (listener != null) {
						listener.onShowSettings();
					}
				} else {
					// LEFT on the error row, or before any focus event while focusedRow is still
					// 0, opens FixSureDialog.
					this.dismiss();
					FixSureDialog fixSureDialog = new FixSureDialog(getContext());
					fixSureDialog.show();
				}
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				// RIGHT mirrors the forward step of onClick, wrapping decoder 3 to 0 and scale 2
				// to 0.
				if (focusedRow == 2) {
					
					if (decoderIndex == 3) {
						decoderIndex = 0;
					} else {
						decoderIndex++;
					}
					playerText.setText(decoderNames[decoderIndex]);
					// 设置
					
					presenter.setLineCount(decoderIndex);
					PlayerManager.getInstance().setConfig(new PlayerConfig.Builder()
							.from(PlayerManager.getInstance().getConfig())
							.setPlayerTypes(new PlayerType[]{
									decoderIndex == 0 ?
											PlayerType.IJK_PLAYER_HARD :
											decoderIndex == 1 ?
													PlayerType.IJK_PLAYER_SOFT :
													decoderIndex == 2 ?
															PlayerType.EXO_PLAYER :
															PlayerType.SYSTEM_PLAYER
							})
							.build()
					);
					
					Analytics.trackEvent(getContext(), "tc_cd_bfq" + decoderIndex);
					presenter.setLineCount(decoderIndex);
					if (listener != null) {
						listener.onShowSettings();
					}
				} else if (focusedRow == 3) {
					if (screenModeIndex == 2) {
						screenModeIndex = 0;
					} else {
						screenModeIndex++;
					}
					screenText.setText(screenModeNames[screenModeIndex]);
					// 设置
					presenter.setCurrentLine(screenModeIndex);
					PlayerManager.getInstance().setConfig(new PlayerConfig.Builder()
							.from(PlayerManager.getInstance().getConfig())
							.setScaleType(
									screenModeIndex == 0 ?
											ScaleType.CENTER :
											screenModeIndex == 1 ?
													ScaleType.CENTER_CROP :
													ScaleType.STRETCH
									
							)
							.build()
					);
					if (listener != null) {
						listener.onShowSettings();
					}
				} else {
					this.dismiss();
					FixSureDialog fixSureDialog = new FixSureDialog(getContext());
					fixSureDialog.show();
				}
				break;
		}
		// Keys are not consumed here. Handled or not, every path returns the superclass result, so
		// default handling such as BACK still runs.
		return super.onKeyDown(keyCode, event);
	}
}
