/*
 * The type argument fixes the viewModel variable to EtcListViewModel; the constructor only
 * forwards the component and root to ViewModelBinding, and nothing else is declared.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.bindcard.EtcListViewModel;

/**
 * Binding for activity_etc_list: no expressions, the viewModel variable only.
 */
public class ActivityEtcListBinding extends ViewModelBinding<EtcListViewModel> {
    public ActivityEtcListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
