/*
 * Supplies the settings screen's view by inflating fragment_settings; passing false keeps it out
 * of container, leaving the caller to add it.
 */
package core.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import aps.newhd.ultimatetiktok.R;

import b.k.a.h;

public class SettingsFragment extends h {

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }
}
