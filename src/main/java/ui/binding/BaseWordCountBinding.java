/*
 * Base for a binding that keeps tvInsTitle and editInsTitle and declares mViewModel for
 * FeedbackViewModel. Unlike the other base bindings it has no getViewModel, so only subclasses can
 * read the model, and it stays null until one assigns it.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feedback.FeedbackViewModel;

/**
 * Keeps the submit text and the feedback input as fields; textView and tvWordCount passed to the
 * constructor are not stored. Subclasses supply setViewModel for the FeedbackViewModel variable.
 */
public abstract class BaseWordCountBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvInsTitle;
    @NonNull
    public final AppCompatEditText editInsTitle;
    @Bindable
    protected FeedbackViewModel mViewModel;

    /**
     * Views arrive as tvInsTitle, editInsTitle, textView, tvWordCount; the last two are dropped
     * here, so a subclass that needs them keeps them itself.
     */
    public BaseWordCountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvInsTitle,
                                AppCompatEditText editInsTitle, TextView textView, TextView tvWordCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvInsTitle = tvInsTitle;
        this.editInsTitle = editInsTitle;
    }

    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);
}
