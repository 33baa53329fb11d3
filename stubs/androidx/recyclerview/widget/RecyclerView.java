// Stand-in for AndroidX RecyclerView (shrunk members): a vertical list of the rows that its adapter a_2 creates,
// binds and counts (b, b, a); the adapter's a.a() rebinds them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private a_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        adapter.a.list = this;
        // Rows come once the list is attached, after the caller has set up the data.
        post(adapter.a::a);
    }

    public a_2 getAdapter() { return adapter; }

    public abstract static class a_2<VH extends x> {
        public final c a = new c();

        public abstract VH b(ViewGroup parent, int viewType);

        public abstract void b(VH holder, int position);

        public abstract int a();
    }

    public static class c {
        RecyclerView list;

        public void a() {
            list.removeAllViews();
            // Binds every row at once, unlike RecyclerView, which binds only the visible rows.
            for (int i = 0; i < list.adapter.a(); i++) {
                x holder = list.adapter.b(list, 0);
                list.addView(holder.a);
                list.adapter.b(holder, i);
            }
        }
    }

    public abstract static class x {
        public final View a;

        public x(View itemView) { a = itemView; }
        public final int c() { return ((ViewGroup) a.getParent()).indexOfChild(a); }
    }
}
