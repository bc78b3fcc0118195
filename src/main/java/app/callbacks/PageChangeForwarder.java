/*
 * Bridges classic ViewPager scrolling to a PageListener, forwarding only scroll progress while
 * state changes and page selections are ignored.
 */
package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import pager.PageListener;

public final class PageChangeForwarder implements ViewPager.OnPageChangeListener {

    public final PageListener pageHandler;

    public PageChangeForwarder(PageListener pageHandler) {
        this.pageHandler = pageHandler;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The arguments are reordered to offset then position, and the pixel offset is dropped:
        // halfway from page 2 to page 3 arrives as onPageScrolled(0.5f, 2).
        this.pageHandler.onPageScrolled(positionOffset, position);
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
