/*
 * Click listener that does nothing; onClick has an empty body.
 */
package app.di;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
    }
}
