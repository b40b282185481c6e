/*
 * Fills a RecyclerView with posts from a HubDetailsBean. Each msg entry becomes a row with an
 * avatar, a name, content text, a linked project title, a date, keyword tags and an image grid.
 * Delete and praise taps are not acted on here: they are passed to the ConnunionContentClick given
 * to the constructor, delete as the post's rid to setDelete, and praise as the rid and current
 * isagree to setZan. Tapping the title opens ProjectDetailsActivity, tapping the names of agreeing
 * users opens GroupMemberActivity, and tapping a grid image opens PicShowDialog3 at that image's
 * position. The delete, praise and name controls depend on the login read from MyApplication when
 * the adapter is created.
 */
package com.weltedor.hbprojectnet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ihidea.multilinechooselib.MultiLineChooseLayout2;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.GroupMemberActivity;
import com.weltedor.hbprojectnet.activity.ProjectDetailsActivity;
import com.weltedor.hbprojectnet.bean.HubDetailsBean;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.utils.ConnunionContentClick;
import com.weltedor.hbprojectnet.utils.MyGridView;
import com.weltedor.hbprojectnet.view.PicShowDialog3;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private HubDetailsBean bean;
    private Context context;
    /**
     * Holds only the holder from the most recent bind. The click listeners below capture i and
     * bean instead of this field, so each listener stays tied to its own row.
     */
    private MyHolder myHolder;
    /**
     * login is read once when the adapter is created, so a later login or logout is not reflected
     * until a new adapter is built.
     */
    private boolean shot = true;private Login login = MyApplication.getLogin();
    private Map<String, String> map = new HashMap<>();
    private ConnunionContentClick connunionContentClick;
    private String rid;
    /**
     * isagree is overwritten on every bind and is read only within that same bind to choose the
     * praise icon. rid is likewise overwritten by each delete or praise tap just before it is
     * passed on.
     */
    private String isagree;

    public ContactsDynamicAdapter(Context context, HubDetailsBean bean,ConnunionContentClick connunionContentClick) {
        this.context = context;
        this.bean = bean;
        this.connunionContentClick = connunionContentClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_content_rlv_communion2, viewGroup, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        myHolder = (MyHolder) viewHolder;
        String userface = bean.getMsg().get(i).getUserface();
        // A null or empty URL falls back to the launcher icon, so a recycled row never keeps the
        // previous row's avatar.
        if (userface != null && userface.length() != 0 && !userface.equals("")) {
            Glide.with(context).load(userface).crossFade().into(myHolder.civUserHeaderItemRlv);
        } else {
            Glide.with(context).load(R.mipmap.ic_launcher).crossFade().into(myHolder.civUserHeaderItemRlv);
        }
        myHolder.tvNameItemRlv.setText(bean.getMsg().get(i).getRealname());
        myHolder.tvPeriodItemRlv.setText(bean.getMsg().get(i).getDcontent());
        myHolder.tvFullTitleItemRlv.setText(bean.getMsg().get(i).getFulltitle());
        // The listener captures the final i, so the project it opens is the one for the position
        // this row was bound at.
        myHolder.tvFullTitleItemRlv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProjectDetailsActivity.class);
                intent.putExtra("id", bean.getMsg().get(i).getProid());
                context.startActivity(intent);
            }
        });
        myHolder.tvDateItemRlv.setText(bean.getMsg().get(i).getPubdate());
        List<String> list = new ArrayList<>();
        int size = bean.getMsg().get(i).getKeywords().size();
        for (int j = 0; j < size; j++) {
            list.add(bean.getMsg().get(i).getKeywords().get(j));
        }
        myHolder.flowLayout.setList(list);
        // A new ImageContentAdapter2 is built on every bind from the whole msg entry, so the grid
        // shows the current row's images even when the row view is recycled.
        myHolder.rlvPublishImageItemRlv.setAdapter(new ImageContentAdapter2(context, bean.getMsg().get(i)));
        isagree = bean.getMsg().get(i).getIsagree();
        myHolder.rlvPublishImageItemRlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PicShowDialog3 dialog3=new PicShowDialog3(context, bean.getMsg().get(i), position);
                dialog3.show();
            }
        });
        // Joins the names of agreeing users with "、". For example, the names A, B and C give
        // "A、B、C", and an empty list leaves no names to show.
        String str = "";
        for (int j = 0; j < bean.getMsg().get(i).getName_agree().size(); j++) {
            if (j == 0) {
                str = bean.getMsg().get(i).getName_agree().get(j);
            } else {
                str += "、" + bean.getMsg().get(i).getName_agree().get(j);
            }
        }
        // The delete view is hidden first on every bind, so a recycled row that showed delete for
        // its previous post does not keep it.
        myHolder.tvDeleteItemRlv.setVisibility(View.GONE);
        // Without a login, none of the delete, praise or name views are touched. They keep
        // whatever visibility the layout or a previous bind left.
        if (login != null) {
            if (login.UserId.equals(bean.getMsg().get(i).getUserid())) {
                // Repeats the ownership check against the login from MyApplication at bind time.
                // Delete is shown only when both the stored login and the current login match the
                // post's user.
                if (bean.getMsg().get(i).getUserid().equals(MyApplication.getLogin().getUserId())) {
                    myHolder.tvDeleteItemRlv.setVisibility(View.VISIBLE);
                    myHolder.tvDeleteItemRlv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rid = bean.getMsg().get(i).getRid();
                            connunionContentClick.setDelete(rid);
                        }
                    });
                }
            }
            myHolder.tvShotPraisePersonContent.setVisibility(View.VISIBLE);
            myHolder.tvShotPraisePersonContent.setText(str);
            myHolder.tvShotPraisePersonContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GroupMemberActivity.class);
                    intent.putExtra("status", 2);
                    intent.putExtra("disid", bean.getMsg().get(i).getRid());
                    context.startActivity(intent);

                }
            });
            myHolder.llPraise.setVisibility(View.VISIBLE);
            // "1" selects the first praise drawable, and any other value, null included, selects
            // the second. Calling equals on the constant means a null isagree does not throw.
            if ("1".equals(isagree)) {
                myHolder.ivShotPraise.setImageDrawable(context.getResources().getDrawable(R.drawable.map_com_praise_01));
            } else {
                myHolder.ivShotPraise.setImageDrawable(context.getResources().getDrawable(R.drawable.map_com_praise_02));
            }
            myHolder.tvShotPraiseItemRlv.setText(bean.getMsg().get(i).getCount_agree());
            // Sends the post's isagree as read at tap time. Nothing here changes the icon or count
            // after the tap; they change only when the row is bound again.
            myHolder.llPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rid = bean.getMsg().get(i).getRid();
                    connunionContentClick.setZan(rid, bean.getMsg().get(i).getIsagree());

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no bean was given; otherwise there is one row per msg entry.
        return bean == null || bean.getMsg().size() == 0 ? 0 : bean.getMsg().size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.civ_user_header_item_rlv)
        CircleImageView civUserHeaderItemRlv;
        @Bind(R.id.tv_name_item_rlv)
        TextView tvNameItemRlv;
        @Bind(R.id.tv_full_title_item_rlv)
        TextView tvFullTitleItemRlv;
        @Bind(R.id.tv_period_item_rlv)
        TextView tvPeriodItemRlv;
        @Bind(R.id.flowLayout)
        MultiLineChooseLayout2 flowLayout;
        @Bind(R.id.rlv_publish_image_item_rlv)
        MyGridView rlvPublishImageItemRlv;
        @Bind(R.id.tv_date_item_rlv)
        TextView tvDateItemRlv;
        @Bind(R.id.tv_delete_item_rlv)
        TextView tvDeleteItemRlv;
        @Bind(R.id.iv_shot_praise)
        ImageView ivShotPraise;
        @Bind(R.id.tv_shot_praise_item_rlv)
        TextView tvShotPraiseItemRlv;
        @Bind(R.id.ll_praise)
        LinearLayout llPraise;
        @Bind(R.id.tv_shot_praise_person_content)
        TextView tvShotPraisePersonContent;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
