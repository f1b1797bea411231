package oblanex;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import common.ThrowableUtils;

/** Shared helpers for the asset pack classes. */
public final class AssetPackManagers {

  /** Returns the shared component, creating it on first use. */
  public static synchronized AssetPackComponent getInstance(Context context) {
    // Uses the application context so the shared component does not keep a short-lived context.
    // Falls back to the given context when that is null.
    if (instance == null) {
      Context applicationContext = context.getApplicationContext();
      instance =
          new AssetPackComponent(
                  new ContextHolder(
                      applicationContext != null ? applicationContext : context));
    }
    return instance;
  }

  /**
   * Computes the Base 64 encoded SHA256 digest of the given files.
   *
   * @param files The files.
   * @return The Base 64 encoded SHA 256 digest.
   * @throws NoSuchAlgorithmException If SHA256 is unavailable.
   * @throws IOException If one of the files does not exist or is not accessible.
   */
  public static String computeSha256(List<File> files) throws NoSuchAlgorithmException, IOException {
    // Files are hashed in list order as one continuous input, so reordering changes the result. An
    // empty list gives the digest of no input.
    MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
    for (File file : files) {
      byte[] buffer = new byte[8192];
      InputStream inputStream = new FileInputStream(file);
      try {
        while (true) {
          int length = inputStream.read(buffer);
          // Only positive counts are fed to the digest; a zero-length read just loops again.
          if (length > 0) {
            messageDigest.update(buffer, 0, length);
          }
          if (length == -1) {
            break;
          }
        }
      } catch (Throwable th) {
        // On failure the stream is still closed, and any close error is attached as suppressed so
        // the original exception is the one rethrown.
        try {
          inputStream.close();
        } catch (Throwable th2) {
          ThrowableUtils.addSuppressed(th, th2);
        }
        throw th;
      }
      inputStream.close();
    }
    // The result has no '+', '/', '=' or line breaks.
    return Base64.encodeToString(
        messageDigest.digest(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }

  /**
   * Returns an unsigned short value of the given byte array at the given {@code offset}.
   * The given byte array is interpreted as little-endian.
   */
  public static int readUnsignedShort(byte[] buffer, int offset) {
    // Masking stops sign extension. Bytes 0x34, 0x12 give 0x1234 (4660).
    return buffer[offset] & 0xFF | (buffer[offset + 1] & 0xFF) << 8;
  }

  /**
   * Only 2, 3 and 7 count as final.
   */
  public static boolean isFinalState(int state) {
    if (state != 2) {
      if (state != 7) {
        return state == 3;
      }
    }
    return true;
  }

  /**
   * From 5 any other state is allowed; from 6 any but 6 or 5; from 4 any but 4; from 3 only 2, 7,
   * 1 or 8; from 2 only 1 or 8. Everything else is refused, including staying in a state.
   */
  public static boolean isTransitionAllowed(int oldState, int newState) {
    if (oldState == 5) {
      return 5 != newState;
    }
    if (oldState == 6 && 6 != newState && 5 != newState) {
      return true;
    }
    if (oldState == 4 && 4 != newState) {
      return true;
    }
    if (oldState == 3 && (2 == newState || 7 == newState || 1 == newState || 8 == newState)) {
      return true;
    }
    return oldState == 2 && (1 == newState || 8 == newState);
  }

  public static AssetPackComponent instance;
}
