/*
 * Binds a list of server entries to item_vpn_server rows in a RecyclerView. The owner fills
 * servers and sets context and itemClickListener before the list is shown. The context inflates
 * each row and reads the saved choice, and a tapped row calls back with its index. The check is
 * read from the "vpn" preferences on every bind, so a rebind shows a newly saved server.
 */
package app.servers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtalor.vpn_seven.R;
import com.galtalor.vpn_seven.bean.VpnBean;

import java.util.ArrayList;

/**
 * One row per server: its name, its ping and a check on the server saved as "vpnId".
 */
public final class VpnServerAdapter extends RecyclerView.Adapter<VpnServerAdapter.ServerHolder> {
    public ArrayList<VpnBean> servers = new ArrayList<VpnBean>();
    public Context context;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Looks up the three row views once for each created row, so binding only sets their values.
     */
    public static final class ServerHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView ping;
        public final RadioButton check;

        public ServerHolder(View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.itemName);
            this.ping = (TextView) itemView.findViewById(R.id.itemPing);
            this.check = (RadioButton) itemView.findViewById(R.id.itemCheck);
        }
    }

    @Override
    public ServerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vpn_server, parent, false);
        return new ServerHolder(view);
    }

    @Override
    public void onBindViewHolder(ServerHolder holder, int position) {
        VpnBean vpnBean = servers.get(position);
        holder.name.setText(vpnBean.getB03());
        // getB05 is shown with a unit, so 45 becomes "45 ms".
        holder.ping.setText(vpnBean.getB05() + " ms");
        // The smart entry has id 0, so it is checked while no server is saved.
        int vpnId = context.getSharedPreferences("vpn", Context.MODE_PRIVATE).getInt("vpnId", 0);
        holder.check.setChecked(vpnBean.getB01() == vpnId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the index given at this bind and the tapped row.
                itemClickListener.onItemClick(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }
}
