/*
 * Base for one layout's binding that keeps five of its seven views as public final fields: the
 * verify text, two plate inputs and two spinners. It also holds the EtcInfoViewModel given to a
 * subclass's setViewModel; getViewModel hands that model back and is null until a subclass assigns
 * viewModel, which nothing here does.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bindcard.EtcInfoViewModel;

/**
 * Keeps the verify button, the two plate inputs and the two spinners as fields; the province
 * arrow and the plate row passed to the constructor are not stored. Subclasses supply
 * setViewModel for the EtcInfoViewModel variable.
 */
public abstract class VehiclePlateBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView verifyView;
    @NonNull
    public final AppCompatEditText plateProvinceView;
    @NonNull
    public final AppCompatEditText plateNumberView;
    @NonNull
    public final AppCompatSpinner colorSpinner;
    @NonNull
    public final AppCompatSpinner vehicleTypeSpinner;
    // protected, so screens set it through setViewModel
    @Bindable
    protected EtcInfoViewModel viewModel;

    /**
     * Positional order matters: after plateNumberView come ivProvinceArrow and llVehiclePlate,
     * which are not kept, and only then colorSpinner and vehicleTypeSpinner. Passing the two
     * spinners in each other's places would swap what the two fields refer to.
     */
    public VehiclePlateBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView verifyView,
                                   AppCompatEditText plateProvinceView, AppCompatEditText plateNumberView, AppCompatImageView ivProvinceArrow,
                                   LinearLayout llVehiclePlate, AppCompatSpinner colorSpinner, AppCompatSpinner vehicleTypeSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.verifyView = verifyView;
        this.plateProvinceView = plateProvinceView;
        this.plateNumberView = plateNumberView;
        this.colorSpinner = colorSpinner;
        this.vehicleTypeSpinner = vehicleTypeSpinner;
    }

    @Nullable
    public EtcInfoViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable EtcInfoViewModel viewModel);
}
