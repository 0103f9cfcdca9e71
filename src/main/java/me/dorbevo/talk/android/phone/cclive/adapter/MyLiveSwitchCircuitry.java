/*
 * Lists the available playback lines, labelling row n as 线路n counting from 1. Each row nests a
 * three-column grid of quality choices from MyLiveSwitchDefinition, so one tap picks both a line
 * and a quality.
 */
package me.dorbevo.talk.android.phone.cclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import me.dorbevo.talk.android.phone.view.FullyGridLayoutManager;
import me.dorbevo.talk.newandroid.phone.R;

public class MyLiveSwitchCircuitry extends RecyclerView.Adapter<MyLiveSwitchCircuitry.MyViewHolder> {
    Context context;
    List<String> list;
    /**
     * The row count comes from this value, not from list, which holds the quality names shared by
     * every row.
     */
    int count;
    /**
     * Surface the player restarts onto after a switch; it is only passed through to the nested
     * adapters.
     */
    Surface surface;

    public MyLiveSwitchCircuitry(Context context, List<String> res, int count, Surface surface) {
        this.context = context;
        list = res;
        this.count = count;
        this.surface = surface;

    }

    @Override
    public MyLiveSwitchCircuitry.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.live_switch_circuitry_item, parent, false));

    }

    @Override
    public void onBindViewHolder(MyLiveSwitchCircuitry.MyViewHolder holder, int position) {
        holder.liveCircuitryName.setText("线路" + (position + 1));

        // The row position is passed as the source index, so a tap in row 0 switches to source 0;
        // the surface is handed down for the restart.
        MyLiveSwitchDefinition myLiveSwitchDefinition = new MyLiveSwitchDefinition(context, list, position, surface);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3);
        holder.rcyLiveDefinition.setLayoutManager(manager);
        holder.rcyLiveDefinition.setAdapter(myLiveSwitchDefinition);
    }

    @Override
    public int getItemCount() {
        return count;

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView liveCircuitryName;
        RecyclerView rcyLiveDefinition;

        public MyViewHolder(View itemView) {
            super(itemView);
            liveCircuitryName = (TextView) itemView.findViewById(R.id.live_circuitry_name);
            rcyLiveDefinition = (RecyclerView) itemView.findViewById(R.id.rcy_live_definition);
        }
    }
}
