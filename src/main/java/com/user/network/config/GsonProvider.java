/*
 * Lazily creates one shared Gson instance with double-checked locking, and the volatile field
 * makes the built object visible to other threads.
 */
package com.user.network.config;

import com.google.gson.Gson;

public class GsonProvider {
  private static volatile Gson gson;

  public static Gson getGson() {
    if (gson == null) {
      synchronized (Gson.class) {
        if (gson == null) {
          gson = new Gson();
        }
      }
    }
    return gson;
  }
}
