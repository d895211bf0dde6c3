package app.ssl;

import com.huawei.secure.android.common.ssl.d_2;

public class SslConfigHolder {

  /**
   * Volatile, so a value written on one thread is seen by readers on others; starts null.
   */
  public static volatile d_2 sslManager = null;

}
