/*
 * Robolectric tests drive the splash and main activities on the paused main looper's virtual
 * clock, checking splash timing and skip, web view setup and link handling, and pull-to-refresh
 * reloads. The idle helper advances that clock so delayed posts run. The pull helper feeds
 * synthetic touch events, and assertOpenedMain checks the next started intent and that the splash
 * is finishing.
 */
package com.valmevio.esc.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void firstStartOpensMainAfterFiveSecondsLaterStartsAfterHalfASecond() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		assertTrue(splash.findViewById(R.id.tv).isShown());
		// Stepping 4000 then 1000 ms brackets the five-second delay: nothing has started at 4 s,
		// but main has at 5 s.
		idle(4000);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(1000);
		assertOpenedMain(splash);
		// The second launch in the same test expects only a 500 ms wait, so it relies on state
		// kept from the first launch.
		SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
		idle(500);
		assertOpenedMain(again);
	}

	@Test
	public void skipOpensMainAtOnceAndNothingLater() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		splash.findViewById(R.id.tv).performClick();
		assertOpenedMain(splash);
		// Running past the full delay confirms that no second launch follows the click.
		idle(5000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void mainLoadsSiteAndFollowsLinksInTheSameWebView() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		WebView web = ((PullToRefreshWebView) main.findViewById(R.id.pull_refresh_webview)).getRefreshableView();
		ShadowWebView shadow = shadowOf(web);
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals("http://m.carsite.example/usedcar/?v=1103", shadow.getLastLoadedUrl());
		String link = "http://m.carsite.example/usedcar/2";
		// True means the client handles the link itself, loading it into this same view, as the
		// next line checks.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertEquals(link, shadow.getLastLoadedUrl());
		assertTrue(main.pageLoading);
		shadow.getWebViewClient().onPageFinished(web, link);
		assertFalse(main.pageLoading);
	}

	@Test
	public void longPullReloadsUntilLoadedShortPullDoesNot() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		PullToRefreshWebView ptr = main.findViewById(R.id.pull_refresh_webview);
		WebView web = ptr.getRefreshableView();
		// A 30 px pull stays short of the refresh threshold, while 600 px crosses it and triggers
		// exactly one reload.
		pull(ptr, 30);
		assertEquals(0, shadowOf(web).getReloadInvocations());
		pull(ptr, 600);
		assertEquals(1, shadowOf(web).getReloadInvocations());
		assertTrue(ptr.isRefreshing());
		// Reporting 100 percent progress ends the refreshing state.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertFalse(ptr.isRefreshing());
	}

	private static void pull(PullToRefreshWebView ptr, float y) {
		ptr.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		ptr.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 20, 0));
		// Moves step 10 px from 30 to y inclusive; y = 600 sends 58 moves.
		for (float at = 30; at <= y; at += 10) {
			ptr.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, at, 0));
		}
		ptr.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, y, 0));
		idle(1000);
	}

	private static void assertOpenedMain(Activity splash) {
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	private static void idle(long millis) {
		// idleFor runs every task falling due within this window and advances the looper's clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
