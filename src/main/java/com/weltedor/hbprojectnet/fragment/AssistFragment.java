/*
 * Shows a menu of four rows, and tapping a row opens another screen. The bargain row opens
 * BargainActivity, the sale and reward rows both open SaleActivity with a status extra of 1 or 2,
 * and the my-sell row opens MySellActivity. Views are bound in onCreateView and released in
 * onDestroyView. A single click handler picks the target screen from the tapped view's id.
 */
package com.weltedor.hbprojectnet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.BargainActivity;
import com.weltedor.hbprojectnet.activity.MySellActivity;
import com.weltedor.hbprojectnet.activity.SaleActivity;

import me.yokeyword.fragmentation.SupportFragment;

public class AssistFragment extends SupportFragment {

    @Bind(R.id.ll_bargain_assist_fragment)
    LinearLayout llBargainAssistFragment;
    @Bind(R.id.ll_sale_assist_fragment)
    LinearLayout llSaleAssistFragment;
    @Bind(R.id.ll_reward_assist_fragment)
    LinearLayout llRewardAssistFragment;
    @Bind(R.id.ll_my_sell_fragment)
    LinearLayout llMySellFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assist, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four row fields after the fragment's view is gone.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.ll_bargain_assist_fragment, R.id.ll_sale_assist_fragment, R.id.ll_reward_assist_fragment, R.id.ll_my_sell_fragment})
    public void onViewClicked(View view) {
        // An id not listed here falls through the switch without opening anything.
        switch (view.getId()) {
            case R.id.ll_bargain_assist_fragment:
                // No extras are attached here, unlike the two rows that open SaleActivity.
                getContext().startActivity(new Intent(getContext(), BargainActivity.class));
                break;
            //发卖 出卖
            case R.id.ll_sale_assist_fragment:
                Intent intent = new Intent(getContext(), SaleActivity.class);
                // SaleActivity is shared by two rows, so this extra tells it which one was tapped:
                // 1 here for sale, 2 below for reward.
                intent.putExtra("status", 1);
                getContext().startActivity(intent);
                break;
            case R.id.ll_reward_assist_fragment:
                //悬赏
                Intent intentReword = new Intent(getContext(), SaleActivity.class);
                intentReword.putExtra("status", 2);
                getContext().startActivity(intentReword);
                break;
            case R.id.ll_my_sell_fragment:
                //我的出卖
                Intent intentMySell = new Intent(getContext(), MySellActivity.class);
                getContext().startActivity(intentMySell);
                break;
        }
    }
}
