package com.belvolio.catatankasir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The scan button that the page shows or hides, and pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;
    private WebView webView;
    private View scanButton;

    @Before
    public void openMainScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.myWebView);
        scanButton = activity.findViewById(R.id.btnScan);
    }

    @Test
    public void pageShowsThenHidesScanButton() {
        WebAppInterface bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
        assertEquals(View.GONE, scanButton.getVisibility());

        bridge.tampilkanTombolScan(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, scanButton.getVisibility());

        bridge.tampilkanTombolScan(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, scanButton.getVisibility());
    }

    @Test
    public void bridgeOnOtherContextChangesNothing() {
        new WebAppInterface(RuntimeEnvironment.getApplication()).tampilkanTombolScan(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, scanButton.getVisibility());
    }

    @Test
    public void pullingDownReloadsAndSpinnerStopsWhenPageFinishes() throws Exception {
        SwipeRefreshLayout swipeRefresh = activity.findViewById(R.id.swipeRefresh);
        pull(swipeRefresh, 100, 150, 400, 700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The spinner (the layout's child after the WebView) tells the refresh listener from View.onAnimationEnd,
        // which Android's drawing calls when the animation ends and Robolectric's does not: call it as Android would.
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        onAnimationEnd.invoke(swipeRefresh.getChildAt(1));

        ShadowWebView shadow = shadowOf(webView);
        assertEquals(1, shadow.getReloadInvocations());
        assertTrue(swipeRefresh.isRefreshing());

        shadow.getWebViewClient().onPageFinished(webView, MainActivity.WEB_APP_URL);
        assertFalse(swipeRefresh.isRefreshing());
    }

    private static void pull(View view, float... ys) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, action, 100, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
