package com.belvolio.catatankasir;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131034145;

    public static int white = 2131034865;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_launcher_background = 2131165344;

    public static int ic_launcher_foreground = 2131165345;

    private drawable() {
    }
  }

  public static final class id {
    public static int btnScan = 2131230820;

    /**
     * WebView Utama (ID: myWebView)
     */
    public static int myWebView = 2131231024;

    public static int swipeRefresh = 2131231152;

    private id() {
    }
  }

  public static final class layout {
    /**
     * Layout Utama (ID: activity_main)
     */
    public static int activity_main = 2131427356;

    /**
     * Layout Splash Screen (ID: splash_screen)
     */
    public static int splash_screen = 2131427433;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;

    public static int ic_launcher_foreground = 2131558401;

    public static int ic_launcher_round = 2131558402;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int info_pembatalan_penugasan_khusus = 2131689472;

    public static int notif_ambil = 2131689473;

    public static int notif_batal = 2131689474;

    public static int notif_bukti = 2131689475;

    public static int notif_kirim_baru = 2131689476;

    public static int notif_penugasan = 2131689477;

    private raw() {
    }
  }

  public static final class string {
    public static int app_name = 2131755036;

    private string() {
    }
  }

  public static final class style {
    public static int Base_Theme_Catatankasir = 2131820633;

    public static int Theme_Catatankasir = 2131821090;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;

    private xml() {
    }
  }
}
