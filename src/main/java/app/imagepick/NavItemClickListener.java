/*
 * Click handler bound to one tab of a BottomNavigationBar that makes the bar select that tab's
 * index whenever the tab's view is clicked.
 */
package app.imagepick;

import android.view.View;

import com.melvitix.tools.widget.BottomNavigationBar;

public final class NavItemClickListener implements View.OnClickListener {
    public NavItemClickListener(BottomNavigationBar navBar, BottomNavigationBar.Tab item) {
       this.navBar = navBar;
       this.item = item;
    }

    @Override
    public final void onClick(View it) {
       this.navBar.updateSelection(this.item.getIndex());
    }
    
	public final BottomNavigationBar.Tab item;
    public final BottomNavigationBar navBar;
}
