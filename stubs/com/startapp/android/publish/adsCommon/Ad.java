// Stand-in for StartApp's ad type: what display callbacks hand back.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
