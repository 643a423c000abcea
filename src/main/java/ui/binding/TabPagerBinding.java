/*
 * Abstract binding base whose constructor accepts a TabLayout, a TextView and a ViewPager2 but
 * keeps none, forwarding only the first three arguments.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, TextView etcTvTitle, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
