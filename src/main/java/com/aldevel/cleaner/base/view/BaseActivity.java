/*
 * Generic base for activities whose views come from a ViewBinding. onCreate fixes the startup
 * order: it builds the binding, sets its root as content, styles the status bar and registers the
 * activity with ActivityStack. It then calls initParms with the intent extras, then initView, then
 * initData. One ProgressDialog field is shared by startLoading and onStopLoading, and pausing
 * always closes it. Helper methods start other activities, with optional extras or for a result.
 */
package com.aldevel.cleaner.base.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.example.vpn.app.StringIds;
import com.cleaner.app.core.util.ActivityStack;

import com.gyf.immersionbar.ImmersionBar;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
   public T mBinding;
   public ProgressDialog mProgressDialog = null;

   public void initParms(Bundle parms) {
   }

   public abstract void initView();
   public abstract T getViewBinding();
   public abstract void initData();

   public void onCreate( Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The binding is set first so that the initView and initData overrides can use mBinding.
      mBinding= getViewBinding();
      View view = mBinding.getRoot();
      setContentView(view);
      ImmersionBar.with(this).statusBarDarkFont(true).init();
      // Track this activity unless it is already going away.
      ActivityStack activityStack = ActivityStack.Holder.INSTANCE;
      if (!isDestroyed() && !isFinishing()) {
         activityStack.activities.add(this);
      }
      // Extras are null when the intent carries none, so initParms overrides must allow for that.
      initParms(this.getIntent().getExtras());
      initView();
      initData();
   }

   public void onPause() {
      super.onPause();
      this.onStopLoading();
   }

   public void onStopLoading() {
      if (this.mProgressDialog != null && this.mProgressDialog.isShowing()) {
         this.mProgressDialog.dismiss();
         // Clearing the reference makes later checks skip the dialog until startLoading creates a
         // new one.
         this.mProgressDialog = null;
      }

   }

   public void openActivity( Class<?> pClass) {
      this.openActivity(pClass, null);
   }

   public void openActivity( Class<?> pClass,  Bundle pBundle) {
      Intent intent = new Intent(this, pClass);
      if (pBundle != null) {
         intent.putExtras(pBundle);
      }

      this.startActivity(intent);
   }

   public void openActivityForResult( Class<?> pClass,  Bundle pBundle, int code) {
      Intent intent = new Intent(this, pClass);
      if (pBundle != null) {
         intent.putExtras(pBundle);
      }

      this.startActivityForResult(intent, code);
   }

   public void showToast(String pMsg) {
      Toast.makeText(this, pMsg, Toast.LENGTH_SHORT).show();
   }

   public void startLoading() {
      if (this.mProgressDialog != null && this.mProgressDialog.isShowing()) {
         // A dialog that is still showing is dismissed before its reference is overwritten, so at
         // most one is open at a time.
         this.mProgressDialog.dismiss();
      }

      this.mProgressDialog = ProgressDialog.show(this, "", this.getString(StringIds.loading));
   }

   public void onPointerCaptureChanged(boolean hasCapture) {
   }


   public void toBack( View view) {
      Log.e("aaa", "toBack: 默认的 点击返回按钮");
      // Result code 17 goes to the caller before the activity finishes.
      this.setResult(17);
      this.finish();
   }
}
