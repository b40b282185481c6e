/*
 * Shows the members of a group as RecyclerView rows, one per entry of the GroupMemBean's msg list,
 * each with an avatar, a name line and a second text line. onCreateViewHolder inflates a row and
 * MyHolder binds its views through ButterKnife. onBindViewHolder then fills them from the msg
 * entry at the same position, hiding a text line whose value is null or blank and showing the
 * launcher icon when no avatar URL is given. Tapping a row opens GroupMemAdminActivity with that
 * member's userid.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.GroupMemAdminActivity;
import com.weltedor.hbprojectnet.bean.GroupMemBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupMemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Whole response kept as given; its msg list is indexed directly by adapter position, and
     * getItemCount gives 0 while this is null.
     */
    private GroupMemBean bean;

    public GroupMemAdapter(Context context, GroupMemBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rlv_group_person, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyHolder myHolder = (MyHolder) holder;

        // Hides the name when realname is null or only whitespace, since the trim check already
        // covers the empty string. Each branch sets visibility explicitly because holders are
        // recycled, so a row reused after showing a hidden name is made visible again.
        if (bean.getMsg().get(position).getRealname() == null || bean.getMsg().get(position).getRealname().trim().length() == 0 || bean.getMsg().get(position).getRealname().equals("")) {
            myHolder.tvNameGroupPerson.setVisibility(View.GONE);
        } else {
            myHolder.tvNameGroupPerson.setVisibility(View.VISIBLE);
            myHolder.tvNameGroupPerson.setText(bean.getMsg().get(position).getRealname());
        }

        // Unlike the name check, this one does not trim: null or empty loads the launcher icon,
        // and any other string goes to Glide as the image source.
        if (bean.getMsg().get(position).getUserface() == null || bean.getMsg().get(position).getUserface().length() == 0 || bean.getMsg().get(position).getUserface().equals("")) {
            Glide.with(context).load(R.mipmap.ic_launcher).crossFade().into(myHolder.civAdminPic);
        } else {
            Glide.with(context).load(bean.getMsg().get(position).getUserface()).crossFade().into(myHolder.civAdminPic);
        }

        if (bean.getMsg().get(position).getKs_operation() == null || bean.getMsg().get(position).getKs_operation().trim().length() == 0 || bean.getMsg().get(position).getKs_operation().equals("")) {
            myHolder.tvTitleGroupPerson.setVisibility(View.GONE);
        } else {
            myHolder.tvTitleGroupPerson.setVisibility(View.VISIBLE);
            myHolder.tvTitleGroupPerson.setText(bean.getMsg().get(position).getKs_operation());
        }

        // position is captured in the listener, so a tap reads the entry this row was last bound
        // to; each rebind installs a new listener with the new position.
        myHolder.llItemGroupPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, GroupMemAdminActivity.class);
                intent.putExtra("userid", bean.getMsg().get(position).getUserid());
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {

        if (bean == null || bean.getMsg().size() == 0) {
            return 0;
        } else {
            return bean.getMsg().size();
        }

    }

    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.civ_admin_pic)
        CircleImageView civAdminPic;
        @Bind(R.id.tv_name_group_person)
        TextView tvNameGroupPerson;
        @Bind(R.id.tv_title_group_person)
        TextView tvTitleGroupPerson;
        @Bind(R.id.ll_item_group_person)
        LinearLayout llItemGroupPerson;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
