/*
 * Shows the quality names for one playback line. Tapping one switches the DWLive player to that
 * line and quality, restarts video on the given surface and closes the host activity's popup.
 */
package me.dorbevo.talk.android.phone.cclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;

import java.io.IOException;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.LiveDetailsControllerActivity;
import me.dorbevo.talk.newandroid.phone.R;

public class MyLiveSwitchDefinition extends RecyclerView.Adapter<MyLiveSwitchDefinition.MyViewHolder> {
    Context context;
    List<String> list;
    /**
     * Index of the line this grid belongs to, fixed at construction, while each tap supplies the
     * quality index.
     */
    int pos;
    Surface surface;
    private DWLive dwLive;

    public MyLiveSwitchDefinition(Context context, List<String> list, int position, Surface surface) {
        this.context = context;
        this.list = list;
        this.pos = position;
        this.surface = surface;
        dwLive = DWLive.getInstance();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.live_switch_definition_item, parent, false));

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvLiveDefinition.setText(list.get(position));
        holder.tvLiveDefinition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Source and quality are set before restartVideo so that the restart uses both;
                // e.g. row 1, item 2 calls changePlaySource(1) and then setQuality(2).
                dwLive.changePlaySource(pos);
                dwLive.setQuality(position);
                try {
                    // setPopDismiss runs only after restartVideo returns normally, and the context
                    // must be a LiveDetailsControllerActivity for the cast. On an IOException or
                    // DWLiveException the trace is printed and the popup stays open.
                    dwLive.restartVideo(surface);
                    ((LiveDetailsControllerActivity) context).setPopDismiss();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (DWLiveException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvLiveDefinition;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvLiveDefinition = (TextView) itemView.findViewById(R.id.tv_live_definition);
        }
    }
}
