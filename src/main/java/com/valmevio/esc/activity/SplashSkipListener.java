/*
 * Click handler for the splash skip view: opens MainActivity, cancels the pending timeout task so
 * it cannot start MainActivity a second time, then finishes the splash.
 */
package com.valmevio.esc.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * 跳过监听
 */
class SplashSkipListener implements View.OnClickListener {
	final SplashActivity splashActivity;

	SplashSkipListener(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(splashActivity, MainActivity.class);
		Log.i("SplashActivity", "1111");
		splashActivity.startActivity(intent);
		// 移除posDelayed任务，防止Activity结束后，还执行该方法
		splashActivity.handler.removeCallbacks(splashActivity.timeoutTask);
		splashActivity.finish();
	}
}
