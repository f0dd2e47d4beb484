// Stand-in for Audience Network's ad type (no ad network is reachable here): what callbacks hand back.
package com.facebook.ads;

public interface Ad {
}
