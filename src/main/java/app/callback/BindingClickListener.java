package app.callback;

import android.view.View;

/**
 * Click listener a binding sets on a view. It passes the click on to the binding together with
 * the id the binding gave it, so one handler can serve several views.
 */
public final class BindingClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public BindingClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.handleClick(mSourceId, view);
    }

    public interface Listener {
        void handleClick(int sourceId, View view);
    }
}
