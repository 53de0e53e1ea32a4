/*
 * Task posted with a 5000 ms delay on first launch; when it fires it opens MainActivity and
 * finishes the splash screen.
 */
package com.valmevio.esc.activity;

import android.content.Intent;

/**
 * 开启页面的延迟任务
 */
class SplashTimeoutRunnable implements Runnable {
	final SplashActivity splashActivity;

	SplashTimeoutRunnable(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(splashActivity, MainActivity.class);
		splashActivity.startActivity(intent);
		splashActivity.finish();
	}
}
