/*
 * Binds a list of ExpandTollInfo records into RecyclerView rows. onCreateViewHolder inflates
 * item_expand_info and caches its four text views in ExpandTollViewHolder, and onBindViewHolder
 * fills those views from the record at the bound position. The list is read on every call, so the
 * row count follows its current size.
 */
package app.invoice.cardlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.privevia.xzappissue.R;
import com.privevia.xzappissue.model.bean.ExpandTollInfo;

import common.util.CommonUtils;

import java.util.List;

/**
 * 拓展信息的适配器
 */
public class ExpandTollAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and read by getItemCount and onBindViewHolder on each call, so it must not
     * be null.
     */
    public List<ExpandTollInfo> items;

    public ExpandTollAdapter(List<ExpandTollInfo> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppUtils.inflateView(parent, R.layout.item_expand_info, parent, false);
        return new ExpandTollViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates ExpandTollViewHolder.
        ExpandTollViewHolder myHolder = (ExpandTollViewHolder) holder;
        ExpandTollInfo item = items.get(position);
        String name = item.getPlaceName();
        // Names longer than 10 characters keep their first 10 and get "..." appended, so a
        // 14-character name shows 10 characters plus the ellipsis. Null names and names of 10
        // characters or fewer pass through unchanged.
        myHolder.placeText.setText(name != null && name.length() > 10 ? name.substring(0, 10) + "..." : name);
        myHolder.timeText.setText(item.getTransTime());
        myHolder.typeText.setText(String.format("%s交易金额", item.getTransType()));
        // The fee goes through CommonUtils.formatAmount before the yuan sign is prefixed.
        myHolder.feeText.setText(String.format("￥%s", CommonUtils.formatAmount(item.getFee())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ExpandTollViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView placeText;
        public AppCompatTextView timeText;
        public AppCompatTextView typeText;
        public AppCompatTextView feeText;

        public ExpandTollViewHolder(@NonNull View itemView) {
            super(itemView);
            placeText = itemView.findViewById(R.id.tv_expand_info);
            timeText = itemView.findViewById(R.id.tv_expand_time);
            typeText = itemView.findViewById(R.id.tv_expand_station_info);
            feeText = itemView.findViewById(R.id.tv_expand_station_money);
        }
    }
}
