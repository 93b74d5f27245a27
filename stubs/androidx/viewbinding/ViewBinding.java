// Stand-in for the AndroidX ViewBinding interface (androidx.viewbinding.ViewBinding): a binding's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
