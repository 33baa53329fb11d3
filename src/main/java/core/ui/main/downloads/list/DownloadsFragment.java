/*
 * Lists file names from the shared Downloads folder, read once per view creation, in the order
 * File.list returns them.
 */
package core.ui.main.downloads.list;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import aps.newhd.ultimatetiktok.R;

import b.k.a.h;

public class DownloadsFragment extends h {

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.fragment_downloads, container, false);
        String[] names = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list();
        // File.list gives null when the folder is missing or unreadable; the empty array then
        // yields an empty list instead of a crash.
        list.setAdapter(new ArrayAdapter<>(g(), android.R.layout.simple_list_item_1, names == null ? new String[0] : names));
        return list;
    }
}
