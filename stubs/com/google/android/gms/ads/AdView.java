// Ads stand-in (plain, no network call): a banner frame whose load reports success to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.b.b.a.a.a;
import d.b.b.a.a.d_2;

public class AdView extends FrameLayout {
    private a listener;

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setAdListener(a listener) { this.listener = listener; }

    /**
     * Always reports success, unlike a real ad load.
     */
    public void a(d_2 request) { post(() -> listener.a()); }
}
