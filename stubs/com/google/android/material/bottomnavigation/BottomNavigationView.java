// Stand-in for Material's BottomNavigationView (shrunk members): a clickable title per menu item, no icons.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Shows a clickable title per menu item (no icons) and dims unselected items, and a listener
 * returning false keeps the old selection. setItemIconTintList ignores its argument in this stub,
 * unlike Material, which tints the item icons.
 */
public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private b_2 listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PopupMenu popup = new PopupMenu(context, this);
        popup.inflate(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0));
        menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            int id = menu.getItem(i).getItemId();
            TextView item = new TextView(context);
            item.setText(menu.getItem(i).getTitle());
            item.setOnClickListener(v -> setSelectedItemId(id));
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(menu.getItem(0).getItemId());
    }

    public void setOnNavigationItemSelectedListener(b_2 listener) { this.listener = listener; }

    public void setItemIconTintList(ColorStateList tint) { }

    public void setSelectedItemId(int id) {
        MenuItem item = menu.findItem(id);
        if (item != null && (listener == null || listener.a(item))) {
            select(id);
        }
    }

    private void select(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = menu.getItem(i).getItemId() == id;
            getChildAt(i).setSelected(selected);
            getChildAt(i).setAlpha(selected ? 1f : 0.5f);
        }
    }

    public interface b_2 {
        boolean a(MenuItem item);
    }
}
