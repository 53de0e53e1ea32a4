/*
 * Task posted with a 500 ms delay on launches after the first; it opens MainActivity and finishes
 * the splash so Back won't return to it.
 */
package com.valmevio.esc.activity;

import android.content.Intent;

/**
 * 已经登过信息了,延迟0.5s进行开启
 */
class SplashDelayRunnable implements Runnable {

	final SplashActivity splashActivity;

	SplashDelayRunnable(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(splashActivity, MainActivity.class);
		splashActivity.startActivity(intent);
		splashActivity.finish();

	}

}
