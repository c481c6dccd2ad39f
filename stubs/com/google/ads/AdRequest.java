// Stand-in for the ad SDK's AdRequest: an empty request for the stand-in AdView.
package com.google.ads;

public class AdRequest {
}
