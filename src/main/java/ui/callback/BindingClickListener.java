package ui.callback;

import android.view.View;

/**
 * Click listener a binding sets on a view. It passes the click on to the binding together with
 * the flag the binding gave it, so one handler can serve several views.
 */
public final class BindingClickListener implements View.OnClickListener {
    final ClickHandler mHandler;
    final int mFlag;

    public BindingClickListener(ClickHandler handler, int flag) {
        mHandler = handler;
        mFlag = flag;
    }

    @Override
    public void onClick(View view) {
        mHandler.handleViewClick(mFlag, view);
    }

    public interface ClickHandler {
        void handleViewClick(int flag, View view);
    }
}
