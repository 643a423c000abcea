/*
 * Adapts View.OnClickListener to the two-argument ClickHandler callback. Each listener holds one
 * final handler and one final id, and every click calls the handler directly on the thread that
 * delivered it.
 */
package app.core.listener.click;

import android.view.View;

/**
 * Click listener a binding sets on a view. It passes the click on to the binding together with
 * the id the binding gave it, so one handler can serve several views.
 */
public final class BindingClickListener implements View.OnClickListener {
    final ClickHandler mHandler;
    final int mId;

    public BindingClickListener(ClickHandler handler, int id) {
        mHandler = handler;
        mId = id;
    }

    @Override
    public void onClick(View view) {
        mHandler.onClick(mId, view);
    }

    public interface ClickHandler {
        void onClick(int id, View view);
    }
}
