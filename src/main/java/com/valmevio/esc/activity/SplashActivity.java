/*
 * Shows a splash screen, then opens MainActivity and finishes, when the skip view is tapped or
 * when a delayed task on the shared handler fires.
 */
package com.valmevio.esc.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

public class SplashActivity extends Activity {
	private SharedPreferences prefs;
	private TextView skipView;
	int startCount = 0;
	Handler handler = new Handler();
	// 开启页面的延迟任务
	Runnable timeoutTask = new SplashTimeoutRunnable(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// 初始化跳过动画的button
		skipView = findViewById(R.id.tv);
		// 跳过监听
		skipView.setOnClickListener(new SplashSkipListener(this));

		// 判断是不是首次登录,第一次开启延迟5秒,否则延迟0.5秒
		prefs = getSharedPreferences("splash", MODE_PRIVATE);
		// Flag 0 marks the first launch; it is saved as 1 before posting, so only that run waits
		// 5000 ms and later runs wait 500 ms.
		if (prefs.getInt("flag", 0) == 0) {
			prefs.edit().putInt("flag", 1).commit();
			handler.postDelayed(timeoutTask, 5000);
		} else {
			handler.postDelayed(new SplashDelayRunnable(this), 500);
		}
	}

	@Override
	protected void onDestroy() {
		// Removing every pending callback stops a delayed task from starting MainActivity after
		// this screen is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
