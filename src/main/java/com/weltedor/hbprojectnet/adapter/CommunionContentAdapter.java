/*
 * Shows the posts of one CommunionBean as RecyclerView rows. Each row has an avatar, a name, the
 * text, a date, keyword tags, a picture grid and a praise area. onBindViewHolder reads the post at
 * the row's position from getMsg().getDis_info() and fills the MyHolder views. Picture taps open a
 * PicShowDialog, and a tap on the liker names opens GroupMemberActivity. Delete and praise taps go
 * back to the caller through the ConnunionContentClick callback as setDelete(rid) and setZan(rid,
 * isagree). The login user is read once when the adapter is created, and the delete and praise
 * parts only change when that login is not null.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ihidea.multilinechooselib.MultiLineChooseLayout2;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.activity.GroupMemberActivity;
import com.weltedor.hbprojectnet.bean.CommunionBean;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.utils.ConnunionContentClick;
import com.weltedor.hbprojectnet.utils.MyGridView;
import com.weltedor.hbprojectnet.view.PicShowDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunionContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private CommunionBean bean;
    /**
     * Overwritten on every bind with the holder being bound, so outside onBindViewHolder it only
     * points at the most recently bound row.
     */
    private MyHolder myHolder;
    private boolean shot = true;
    /**
     * Taken from MyApplication when the adapter is built. A login that changes afterwards is not
     * seen by this adapter.
     */
    private Login login = MyApplication.getLogin();
    private String rid;
    private String isagree;
    /**
     * Maps each post's rid to its agree count as a string. Posts that share a rid keep only the
     * last count written.
     */
    private Map<String, String> map = new HashMap<>();
    //最近一次绑定的item位置
    private int index;
    /**
     * Receives delete and praise taps; this adapter only passes post ids and state and does not
     * change the bean itself.
     */
    private ConnunionContentClick connunionContentClick;

    public CommunionContentAdapter(Context context, CommunionBean bean, ConnunionContentClick connunionContentClick) {
        this.context = context;
        this.bean = bean;
        this.connunionContentClick = connunionContentClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_content_rlv_communion, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        myHolder = (MyHolder) holder;
        index = position;
        //判断用户头像是否为空
        if (bean.getMsg().getDis_info().get(position).getUserface() != null && !bean.getMsg().getDis_info().get(position).getUserface().equals("")) {
            Glide.with(context).load(bean.getMsg().getDis_info().get(position).getUserface()).crossFade().into(myHolder.civUserHeaderItemRlv);
        } else {
            Glide.with(context).load(R.drawable.map_com_detail_header_pic).crossFade().into(myHolder.civUserHeaderItemRlv);
        }
        //昵称
        myHolder.tvNameItemRlv.setText(bean.getMsg().getDis_info().get(position).getRealname());
        //内容
        myHolder.tvPeriodItemRlv.setText(bean.getMsg().getDis_info().get(position).getDcontent());
        //日期
        myHolder.tvDateItemRlv.setText(bean.getMsg().getDis_info().get(position).getPubdate());

        //关键词
        List<String> list = new ArrayList<>();
        // Copies the keyword list into a new list for the tag layout. A post with 3 keywords gives
        // 3 tags.
        int keySize = bean.getMsg().getDis_info().get(position).getKeywords().size();
        for (int i = 0; i < keySize; i++) {
            list.add(bean.getMsg().getDis_info().get(position).getKeywords().get(i));
        }
        myHolder.flowLayout.setList(list);

        //图片集合
        myHolder.rlvPublishImageItemRlv.setAdapter(new ImageContentAdapter(context, bean.getMsg().getDis_info().get(position)));


        int allPic = bean.getMsg().getDis_info().get(position).getPic().size();

        // Walks the whole post list on every single bind and refreshes all rid-to-count entries,
        // not just the entry for this row.
        for (int i = 0; i < bean.getMsg().getDis_info().size(); i++) {
            //将所有条目的id和赞的人数存入map
            map.put(bean.getMsg().getDis_info().get(i).getRid(), bean.getMsg().getDis_info().get(i).getAgree_count());
        }

        // Stored in the field and read right away below to pick the praise icon, before any other
        // bind can overwrite it.
        isagree = bean.getMsg().getDis_info().get(position).getIsagree();

        //九宫格的监听
        myHolder.rlvPublishImageItemRlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int picPosition, long id) {
                // picPosition is the tapped grid cell. It goes to the dialog together with the
                // whole post, so the dialog can start at that picture.
                PicShowDialog dialog = new PicShowDialog(context, bean.getMsg().getDis_info().get(position), picPosition);
                dialog.show();
            }
        });

        //点赞人拼接
        String person = "";
        // Joins the likers with "、". For example ["A","B","C"] goes through i=0 to "A", then
        // "A、B", then "A、B、C". An empty list leaves person as "".
        for (int i = 0; i < bean.getMsg().getDis_info().get(position).getAgree_info().size(); i++) {

            if (i == 0) {
                person = bean.getMsg().getDis_info().get(position).getAgree_info().get(i);
            } else {
                person = person + "、" + bean.getMsg().getDis_info().get(position).getAgree_info().get(i);
            }
        }


        if (login != null) {
            //判断是否本人
            if (login.UserId.equals(bean.getMsg().getDis_info().get(position).getUserid())) {
                myHolder.tvDeleteItemRlv.setVisibility(View.VISIBLE);
                //点击删除
                myHolder.tvDeleteItemRlv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "删除指令", Toast.LENGTH_SHORT).show();
                        // The rid is read at tap time from the captured position and kept in the
                        // shared field before it is handed to setDelete.
                        rid = bean.getMsg().getDis_info().get(position).getRid();
                        connunionContentClick.setDelete(rid);
                    }
                });
            } else {
                myHolder.tvDeleteItemRlv.setVisibility(View.GONE);
            }
            //赞的人
            myHolder.tvShotPraisePersonContent.setVisibility(View.VISIBLE);
            myHolder.tvShotPraisePersonContent.setText(person);

            myHolder.tvShotPraisePersonContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GroupMemberActivity.class);
                    // status 2 and disid, the post's rid, tell GroupMemberActivity which list to
                    // show.
                    intent.putExtra("status", 2);
                    intent.putExtra("disid", bean.getMsg().getDis_info().get(position).getRid());
                    context.startActivity(intent);
                }
            });
            myHolder.llPraise.setVisibility(View.VISIBLE);
            //赞的人数
            if ("1".equals(isagree)) {
                myHolder.ivShotPraise.setImageDrawable(context.getResources().getDrawable(R.drawable.map_com_praise_01));
            } else {
                myHolder.ivShotPraise.setImageDrawable(context.getResources().getDrawable(R.drawable.map_com_praise_02));
            }
            // agree_count is a String, so setText shows it as it is and does not treat it as a
            // resource id.
            myHolder.tvShotPraiseItemRlv.setText(bean.getMsg().getDis_info().get(position).getAgree_count());

            myHolder.llPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rid = bean.getMsg().getDis_info().get(position).getRid();
                    // The current isagree is read from the bean at tap time, not taken from the
                    // value stored at bind. After the caller updates the bean, the next tap sends
                    // the new state.
                    connunionContentClick.setZan(rid, bean.getMsg().getDis_info().get(position).getIsagree());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null bean gives 0 rows. Otherwise the count is the size of dis_info, and both inner
        // branches return that size.
        if (bean != null) {
            if (bean.getMsg().getDis_info().size() != 0) {
                return bean.getMsg().getDis_info().size();
            } else {
                return 0;
            }
        }
        return 0;
    }


    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.civ_user_header_item_rlv)
        CircleImageView civUserHeaderItemRlv;
        @Bind(R.id.tv_name_item_rlv)
        TextView tvNameItemRlv;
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
