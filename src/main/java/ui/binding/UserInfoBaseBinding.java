/*
 * Abstract binding base that keeps only nameView and phoneView as fields and holds the
 * AccountViewModel variable in mUserInfo. The other seven views passed to the constructor are not
 * stored. Setting the model is left to the abstract setUserInfo; UserInfoActivityBinding's version
 * also schedules a rebind.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.password.AccountViewModel;

public abstract class UserInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView phoneView;
    @Bindable
    public AccountViewModel mUserInfo;

    public UserInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView btnSubmitUserInfo, ImageView ivPhoto, LinearLayout llChoosePic, AppCompatSpinner spAge,
                                  AppCompatSpinner spSex, TextView textView5, TextView tvAccountTel, TextView nameView, TextView phoneView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.phoneView = phoneView;
    }

    @Nullable
    public AccountViewModel getUserInfo() {
        // Returns the field as stored, without running any pending bindings.
        return mUserInfo;
    }

    public abstract void setUserInfo(@Nullable AccountViewModel userInfo);
}
