package com.belvolio.catatankasir;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;

import androidx.core.app.NotificationCompat;

public class WebAppInterface {
    Context mContext;

    // Constructor: Menerima Context
    WebAppInterface(Context c) {
        mContext = c;
    }

    // --- FUNGSI NOTIFIKASI DENGAN PENJAGA VOLUME ---
    @JavascriptInterface
    public void munculkanNotifikasi(String judul, String pesan, String namaSuara) {
        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // --- 1. ID CHANNEL SPESIFIK (PENJAGA) ---
        String channelId = "catatan_kasir_notif_v3";

        // --- 2. PENGATURAN CHANNEL (ANDROID 8.0+) ---
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, "Notifikasi Catatan Kasir", importance);

            channel.setShowBadge(true);      // Ikon melingkar di aplikasi
            channel.enableLights(true);      // Lampu indikator
            channel.enableVibration(true);   // Aktifkan getaran

            // A. SUARA SPESIFIK CHANNEL
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();

            int soundIdChannel = mContext.getResources().getIdentifier("notif_ambil", "raw", mContext.getPackageName());
            // getIdentifier returns 0 when no raw resource has that name; the channel then keeps
            // the default sound.
            if (soundIdChannel != 0) {
                Uri alarmSound = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + soundIdChannel);
                channel.setSound(alarmSound, audioAttributes);
            }

            // B. POLA GETARAN CHANNEL
            channel.setVibrationPattern(new long[]{0, 500, 250, 500, 250, 500});

            // The channel is re-registered on every call, but once a channel with this ID exists
            // its sound, vibration and importance stay as first created, so changes here only take
            // effect under a new channel ID.
            notificationManager.createNotificationChannel(channel);
        }

        // --- 3. AMBIL ID SUARA DARI LOKAL ---
        int soundIdLokal = mContext.getResources().getIdentifier(namaSuara, "raw", mContext.getPackageName());

        // --- 4. MEMBANGUN NOTIFIKASI (BUILDER) ---
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(judul)  // MENGGUNAKAN VARIABEL DARI JS
                .setContentText(pesan)   // MENGGUNAKAN VARIABEL DARI JS
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true);

        // --- 5. AMBIL SUARA DARI RAW LOKAL (OFFLINE) ---
        if (soundIdLokal != 0) {
            Uri alarmSound = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + soundIdLokal);
            // On Android 8.0 and above the channel's sound plays and this per-notification sound
            // is ignored; it is only heard on older versions.
            builder.setSound(alarmSound);
        } else {
            // Cadangan jika suara tidak ditemukan, pakai suara notif_ambil
            int defaultSound = mContext.getResources().getIdentifier("notif_ambil", "raw", mContext.getPackageName());
            if (defaultSound != 0) {
                Uri alarmSound = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + defaultSound);
                builder.setSound(alarmSound);
            }
        }

        // --- 6. GETARAN DISPLAY ---
        builder.setVibrate(new long[]{0, 600, 300, 600, 300, 600});

        // --- 7. KIRIM NOTIFIKASI ---
        int notifId = (int) System.currentTimeMillis(); // ID Unik
        // Casting the millisecond clock to int keeps its low 32 bits, so the ID can be negative,
        // and two calls in the same millisecond share an ID, the second replacing the first.
        // Posting happens before the volume step so a failure there cannot stop the notification.
        notificationManager.notify(notifId, builder.build());

        // --- 8. PENJAGA VOLUME HP ---
        try {
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Paksa volume Notifikasi ke 100% (STREAM_NOTIFICATION)
                int maxVolNotif = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
                int currentVolNotif = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                if (currentVolNotif < maxVolNotif) {
                    // Flag 0 changes the volume without showing the volume panel. Under Do Not
                    // Disturb this call can throw a SecurityException, which the catch below
                    // absorbs.
                    audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, maxVolNotif, 0);
                }

                // Paksa volume Alarm (STREAM_ALARM) cadangan
                int maxVolAlarm = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
                int currentVolAlarm = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
                if (currentVolAlarm < maxVolAlarm) {
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxVolAlarm, 0);
                }
            }
        } catch (Exception e) {
            // Abaikan error
        }
    }
    // --- AKHIR FUNGSI NOTIFIKASI FULL FORCE ---

    // --- FUNGSI KONTROL TOMBOL UI ---
    // Dipanggil dari JavaScript Web untuk menampilkan/menyembunyikan tombol scan
    @JavascriptInterface
    public void tampilkanTombolScan(boolean tampil) {
        // Does nothing unless the context is MainActivity.
        if (mContext instanceof MainActivity) {
            MainActivity activity = (MainActivity) mContext;
            // JavaScript interface methods run off the main thread, so the view change is posted
            // to the UI thread.
            activity.runOnUiThread(() -> {
                // Cari tombol bermodel ID btnScan
                Button tombol = activity.findViewById(R.id.btnScan);
                if (tombol != null) {
                    if (tampil) {
                        tombol.setVisibility(View.VISIBLE); // Tombol muncul
                    } else {
                        // GONE also frees the button's layout space.
                        tombol.setVisibility(View.GONE); // Tombol disembunyikan
                    }
                }
            });
        }
    }
    // --- AKHIR FUNGSI KONTROL TOMBOL UI ---
}
