/*
 * A single callback in which implementers receive the fractional offset before the page index.
 */
package pager;

/**
 * Receives page scroll progress from app.callbacks' forwarders: the offset first, then the page.
 */
public interface PageListener {
    void onPageScrolled(float positionOffset, int position);
}
