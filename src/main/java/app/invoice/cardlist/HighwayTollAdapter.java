/*
 * Shows highway toll passages as RecyclerView rows, each with the total fee, the entry and exit
 * station names, and their times. HighwayTollViewHolder looks up its six views once when a row is
 * created, and onBindViewHolder then rewrites all of them on every bind. Records flagged as open
 * road hide the circle layout and the entry part. Because rows are recycled, each check sets the
 * view's text or visibility in both of its branches.
 */
package app.invoice.cardlist;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.privevia.xzappissue.R;
import com.privevia.xzappissue.model.bean.HighwayTollInfo;

import common.util.CommonUtils;

import java.util.List;

/**
 * 高速通行信息适配器
 */
public class HighwayTollAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference. getItemCount and onBindViewHolder read it on each call, so it must not be
     * null.
     */
    public List<HighwayTollInfo> items;

    public HighwayTollAdapter(List<HighwayTollInfo> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppUtils.inflateView(parent, R.layout.item_pass_info, parent, false);
        return new HighwayTollViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only creates HighwayTollViewHolder.
        HighwayTollViewHolder myHolder = (HighwayTollViewHolder) holder;
        HighwayTollInfo item = items.get(position);
        myHolder.feeText.setText(String.format("￥%s", CommonUtils.formatAmount(item.getTotalFee())));
        // A null or empty entry name shows the fixed "no entry station" text instead of the
        // labelled name. Writing text in both cases keeps a recycled row from showing the previous
        // record's station.
        if (TextUtils.isEmpty(item.getEnStationName()))
            myHolder.entryStationText.setText("未获取到入口站点");
        else
            myHolder.entryStationText.setText(String.format("入口站：%s", item.getEnStationName()));
        myHolder.entryTimeText.setText(item.getEnTime());
        // The exit station uses the same rule as the entry station: a fixed text when the name is
        // missing, otherwise "exit station:" followed by the name.
        if (TextUtils.isEmpty(item.getExStationName()))
            myHolder.exitStationText.setText("未获取到出口站点");
        else
            myHolder.exitStationText.setText(String.format("出口站：%s", item.getExStationName()));
        myHolder.exitTimeText.setText(item.getExTime());
        // When getOpenRoad() is exactly 1, the rl_circle layout and the entry name and time are
        // hidden, and any other value shows them. The else branch is needed because a recycled
        // holder may still carry GONE from an earlier open-road row.
        if (item.getOpenRoad() == 1) {
            myHolder.root.setVisibility(View.GONE);
            myHolder.entryStationText.setVisibility(View.GONE);
            myHolder.entryTimeText.setVisibility(View.GONE);
        } else {
            myHolder.root.setVisibility(View.VISIBLE);
            myHolder.entryStationText.setVisibility(View.VISIBLE);
            myHolder.entryTimeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HighwayTollViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout root;
        public AppCompatTextView feeText;
        public AppCompatTextView entryStationText;
        public AppCompatTextView entryTimeText;
        public AppCompatTextView exitStationText;
        public AppCompatTextView exitTimeText;

        public HighwayTollViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rl_circle);
            feeText = itemView.findViewById(R.id.tv_pass_money);
            entryStationText = itemView.findViewById(R.id.tv_entry_station_name);
            entryTimeText = itemView.findViewById(R.id.tv_entry_station_time);
            exitStationText = itemView.findViewById(R.id.tv_exit_station_name);
            exitTimeText = itemView.findViewById(R.id.tv_exit_station_time);
        }
    }
}
