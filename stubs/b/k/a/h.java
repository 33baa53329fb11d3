// Stand-in for the shrunk Fragment, over the framework one: view H, manager s, activity g(), onCreateView a(...).
package b.k.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h extends android.app.Fragment {
    public View H;
    public m s;

    public Activity g() { return getActivity(); }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        s = ((b.b.a.m) context).g();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        H = a(inflater, container, savedInstanceState);
        return H;
    }
}
