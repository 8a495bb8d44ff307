package de.welverio.gtdstools.webgtds.aludo;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA1 als Hex-String (Kleinbuchstaben) fuer die berechneten Spalten von xmlrw
 * (&lt;calculate&gt;&lt;function&gt;HmacSHA1&lt;/function&gt;, Argumente: Wert, Schluessel).
 */
public class HmacSHA1 {
  /** Mac ueber data (UTF-8) mit dem Schluessel key; "" wenn eines von beiden fehlt (NULL-Spalte). */
  public static String getMac(String data, String key) {
    if (data == null || key == null || key.length() == 0) {
      return "";
    }
    try {
      Mac mac = Mac.getInstance("HmacSHA1");
      mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
      byte[] b = mac.doFinal(data.getBytes("UTF-8"));
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < b.length; i++) {
        sb.append(Integer.toHexString((b[i] & 0xff) | 0x100).substring(1));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e.getMessage());
    } catch (InvalidKeyException e) {
      throw new IllegalArgumentException(e.getMessage());
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e.getMessage());
    }
  }
}
