// Stand-in for the ad SDK's AdSize: only the banner size that ManagerAnuncio asks for.
package com.google.ads;

public class AdSize {
  public static final AdSize BANNER = new AdSize();
}
