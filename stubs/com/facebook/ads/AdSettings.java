// Stand-in for Facebook Audience Network's settings: test devices make no difference here.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
