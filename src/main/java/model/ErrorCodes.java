package model;

import java.util.Map;

/** The documented asset pack error codes. */
public final class ErrorCodes {
  /** Code to constant name. */
  public static final Map<Integer, String> NAMES = Map.ofEntries(
      Map.entry(0, "NO_ERROR"),
      Map.entry(-1, "APP_UNAVAILABLE"),
      Map.entry(-2, "PACK_UNAVAILABLE"),
      Map.entry(-3, "INVALID_REQUEST"),
      Map.entry(-4, "DOWNLOAD_NOT_FOUND"),
      Map.entry(-5, "API_NOT_AVAILABLE"),
      Map.entry(-6, "NETWORK_ERROR"),
      Map.entry(-7, "ACCESS_DENIED"),
      Map.entry(-10, "INSUFFICIENT_STORAGE"),
      Map.entry(-11, "PLAY_STORE_NOT_FOUND"),
      Map.entry(-12, "NETWORK_UNRESTRICTED"),
      Map.entry(-13, "APP_NOT_OWNED"),
      Map.entry(-14, "CONFIRMATION_NOT_REQUIRED"),
      Map.entry(-15, "UNRECOGNIZED_INSTALLATION"),
      Map.entry(-100, "INTERNAL_ERROR"));

  /** Code to its anchor on the reference page, which is the constant's name. */
  public static final Map<Integer, String> ANCHORS = NAMES;
}
