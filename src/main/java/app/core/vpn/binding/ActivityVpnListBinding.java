package app.core.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aldevel.cleaner.base.view.CommTitleView;
import com.galtalor.vpn_seven.R;

/**
 * Views of activity_vpn_list: the title bar with its refresh icon and the server list.
 */
public final class ActivityVpnListBinding implements ViewBinding {
   public final LinearLayout rootLayout;
   public final CommTitleView commTitle;
   public final RecyclerView recyclerView;

   public ActivityVpnListBinding(LinearLayout rootLayout, CommTitleView commTitle, RecyclerView recyclerView) {
      this.rootLayout = rootLayout;
      this.commTitle = commTitle;
      this.recyclerView = recyclerView;
   }

   public static ActivityVpnListBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_vpn_list, (ViewGroup) null, false);
      // missingId always names the view being looked up, so the exception reports the first one
      // absent from the layout.
      int missingId = R.id.commTitle;
      CommTitleView commTitle = (CommTitleView) root.findViewById(R.id.commTitle);
      if (commTitle != null) {
         missingId = R.id.recyclerView;
         RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
         if (recyclerView != null) {
            return new ActivityVpnListBinding((LinearLayout) root, commTitle, recyclerView);
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
