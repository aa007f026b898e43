package com.belvolio.catatankasir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page's Android.munculkanNotifikasi(...), called on the bridge that MainActivity registers. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private MainActivity activity;
    private WebAppInterface bridge;
    private NotificationManager notifications;

    @Before
    public void openMainScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.myWebView);
        bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
        notifications = activity.getSystemService(NotificationManager.class);
    }

    @Test
    public void postsPageTitleAndTextOnHighChannelWithNotifAmbilSound() {
        bridge.munculkanNotifikasi("Pesanan baru", "Meja 4", "notif_bukti");

        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Pesanan baru", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Meja 4", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("catatan_kasir_notif_v3", posted.getChannelId());
        NotificationChannel channel = notifications.getNotificationChannel("catatan_kasir_notif_v3");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals("android.resource://com.belvolio.catatankasir/" + R.raw.notif_ambil, channel.getSound().toString());
    }

    @Test
    public void raisesNotificationAndAlarmVolumesToMaximum() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 1, 0);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 1, 0);

        bridge.munculkanNotifikasi("Judul", "Pesan", "notif_ambil");

        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertTrue(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM) > 1);
    }

    @Test
    public void unknownSoundNameStillPostsTheNotification() {
        bridge.munculkanNotifikasi("Judul", "Pesan", "tidak_ada");

        assertEquals(1, shadowOf(notifications).size());
    }
}
