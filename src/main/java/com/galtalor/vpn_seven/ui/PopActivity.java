/*
 * Shows the pop-up card screen. getViewBinding builds the binding from activity_pop, and initView
 * gives three views a PopClickHandler whose index selects the action: the close icon uses 0, the
 * outer layout 1 and the card 2. initData does nothing.
 */
package com.galtalor.vpn_seven.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CardLayoutBinding;

import com.aldevel.cleaner.base.view.BaseActivity;
import com.galtalor.vpn_seven.R;

public final class PopActivity extends BaseActivity<CardLayoutBinding> {


    @Override
    public CardLayoutBinding getViewBinding() {
        // Looks up changeServer, iv, iv_close, popLayout and tv in that order. missingId is
        // advanced before each lookup, so the exception names the first absent view. The root is
        // cast to ConstraintLayout and passed as both the first and the third constructor
        // argument.
        View root = this.getLayoutInflater().inflate(R.layout.activity_pop, null, false);
        int missingId = R.id.changeServer;
        TextView changeServer = (TextView) root.findViewById(R.id.changeServer);
        CardLayoutBinding binding;
        if (changeServer != null) {
            ConstraintLayout layout = (ConstraintLayout) root;
            missingId = R.id.iv;
            ImageView iv = (ImageView) root.findViewById(R.id.iv);
            if (iv != null) {
                missingId = R.id.iv_close;
                ImageView ivClose = (ImageView) root.findViewById(R.id.iv_close);
                if (ivClose != null) {
                    missingId = R.id.popLayout;
                    ConstraintLayout popLayout = (ConstraintLayout) root.findViewById(R.id.popLayout);
                    if (popLayout != null) {
                        missingId = R.id.tv;
                        TextView tv = (TextView) root.findViewById(R.id.tv);
                        if (tv != null) {
                            binding = new CardLayoutBinding(layout, changeServer, layout, iv, ivClose, popLayout, tv);
                            return binding;
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);

    }

    @Override
    public void initView() {
        mBinding.ivClose.setOnClickListener(new PopClickHandler(0, this));
        mBinding.layout.setOnClickListener(new PopClickHandler(1, this));
        mBinding.popLayout.setOnClickListener(new PopClickHandler(2, this));
    }

    @Override
    public void initData() {

    }
}
