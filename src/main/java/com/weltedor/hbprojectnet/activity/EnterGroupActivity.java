/*
 * Screen for writing a request to join a group for project pid: an intro text, up to five
 * pictures, tags from a fixed list and one project stage loaded from the server. Pressing publish
 * runs onViewClicked, then releaseLease, which checks the choices, compresses any pictures, and
 * then runs upLoadImages, which posts everything with the stored login's user id and token. One
 * reused AlertDialog shows the upload progress, and its OK button closes the screen only after the
 * server reports success. The lists list and pictures are kept parallel, and the shared
 * ImagePicker's select limit is kept equal to the slots that are still free.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.adapter.CustomAdapter;
import com.weltedor.hbprojectnet.adapter.MyAdapter2;
import com.weltedor.hbprojectnet.bean.Bean;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.ProjectPeriodBean;
import com.weltedor.hbprojectnet.utils.Contants;
import com.weltedor.hbprojectnet.utils.HttpUtils;
import com.weltedor.hbprojectnet.utils.ImageLoaderUtils;
import com.weltedor.hbprojectnet.utils.MyRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound fields are package-private rather than private because the generated binder assigns them
 * directly.
 */
public class EnterGroupActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;//返回
    @Bind(R.id.tv_mine_register)
    TextView tvMineRegister;//活动介绍
    @Bind(R.id.et_content_group)
    EditText etContentGroup;//进群介绍
    @Bind(R.id.rlv_add_pic_group)
    RecyclerView rlvAddPicGroup;//图片
    private Context context;
    /**
     * Request code sent with the picker intent and checked again in onActivityResult.
     */
    private static final int IMAGE_PICKER = 1000;
    @Bind(R.id.rlv_tag_enter_group)
    MyRecyclerView rlvTagEnterGroup;//标签
    @Bind(R.id.rlv_period_enter_group)
    MyRecyclerView rlvPeriodEnterGroup;//阶段
    @Bind(R.id.tv_enter_group)
    TextView tvEnterGroup;//确认发布
    private CustomAdapter customAdapter;
    private MyAdapter adapter;
    private ImagePicker imagePicker;
    private ArrayList<ImageItem> images;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private Button alertDialogButton;
    private ProgressBar progressBar;
    /**
     * Parallel lists: index i in pictures is the File for the ImageItem at index i in list. The
     * adapter draws from list, the upload reads pictures, and both are added to and removed from
     * together.
     */
    private List<File> pictures = new ArrayList<>();
    List<ImageItem> list = new ArrayList<>();
    /**
     * Becomes true only on a status 1 response. The dialog's OK button reads it to decide whether
     * to finish the activity.
     */
    private boolean isRelease = false;
    /**
     * Picture cap. The add tile is shown while list is below it, and the picker limit is kept at
     * this cap minus list.size().
     */
    private final int MAX_PCITURE = 5;
    private String pid;
    /**
     * Read once when the activity is constructed. A null value blocks publishing, both in
     * onViewClicked and in upLoadImages.
     */
    private Login login = MyApplication.getLogin();
    private WindowManager windowManager;
    private List<String> mPeriodList = new ArrayList<>();
    private List<Bean> mTypeList = new ArrayList<>();
    private List<String> flowLayoutResult = new ArrayList<>();
    private List<Bean> datasTag = new ArrayList<>();
    private List<String> datasPeriod = new ArrayList<>();
    /**
     * textSelect is rebuilt from the tag flags on each publish. textSingle stays empty until a
     * stage item is tapped.
     */
    private String textSelect = "";
    private String textSingle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_group);
        // Binding must come before the init methods below, because they set layout managers and
        // adapters on the bound views.
        ButterKnife.bind(this);
        context = this;
        pid = getIntent().getStringExtra("pid");
        windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        initListener();
        initType();
        initData();
        initDialog();
    }

    /**
     * Sets up the shared ImagePicker singleton for multi-select with camera and a five-picture
     * cap. It then deletes the plain files left in the crop cache folder. listFiles returns null
     * when the folder can't be listed, which the null check covers.
     */
    private void initListener() {
        //初始化图片选择器
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());   //设置图片加载器
        imagePicker.setShowCamera(true);   //显示拍照按钮
        imagePicker.setSelectLimit(MAX_PCITURE);    //选中数量限制
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        File cropCacheFolder = imagePicker.getCropCacheFolder(this);//裁剪后的缓存目录
        File[] files = cropCacheFolder.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) files[i].delete();
            }
        }
    }

    /**
     * Joins the names of flagged tags with ';', adding the separator unless the tag is the last
     * entry of mTypeList. Selecting entries 0 and 15 gives "欢迎找我合作;项目停工". Both a tag and a stage
     * must be chosen before any upload starts.
     */
    private void releaseLease() {
        textSelect = "";
        for (int i = 0; i < mTypeList.size(); i++) {
            if (mTypeList.get(i).isFlag()) {
                if (i == mTypeList.size() - 1) {
                    textSelect += mTypeList.get(i).getName();
                } else {
                    textSelect += mTypeList.get(i).getName() + ";";
                }
            }
        }
        if (textSelect == null || textSelect.length() == 0 || textSelect.equals("")) {
            Toast.makeText(this, "请选择项目标签", Toast.LENGTH_SHORT).show();
            return;
        }
        if (textSingle == null || textSingle.length() == 0 || textSingle.equals("")){
            Toast.makeText(this, "请选择项目阶段", Toast.LENGTH_SHORT).show();
            return;
        }
        // With pictures, Luban compresses them first, and its callbacks drive the dialog. onStart
        // opens the dialog, and onSuccess passes the compressed files on.
        if (pictures != null && pictures.size() > 0) {
            Luban.compress(this, pictures)
                    .launch(new OnMultiCompressListener() {
                        @Override
                        public void onStart() {
                            alertDialog.show();
                            progressBar.setVisibility(View.VISIBLE);
                            alertDialog.setMessage("正在上传，请稍后");
                            alertDialog.setCanceledOnTouchOutside(false);
                            // The button is fetched after show() because an AlertDialog's buttons
                            // exist only once it has been shown. It stays disabled so the dialog
                            // can't be dismissed mid-upload.
                            alertDialogButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            alertDialogButton.setEnabled(false);
                        }

                        @Override
                        public void onSuccess(List<File> fileList) {
                            //上传图片
                            upLoadImages(fileList);
                        }

                        // A compression failure ends the attempt here with no request sent. It
                        // re-enables OK so the dialog can be closed.
                        @Override
                        public void onError(Throwable e) {
                            alertDialog.setMessage("上传失败");
                            progressBar.setVisibility(View.GONE);
                            alertDialogButton.setEnabled(true);
                        }
                    });
        } else {
            // With no pictures, the same dialog setup runs directly, and a null list makes
            // upLoadImages send only the text fields.
            alertDialog.show();
            progressBar.setVisibility(View.VISIBLE);
            alertDialog.setMessage("正在上传，请稍后");
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialogButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            alertDialogButton.setEnabled(false);
            upLoadImages(null);
        }
    }

    /**
     * Builds the dialog once. Every publish attempt reuses it, changing its message and the
     * visibility of the embedded progress bar.
     */
    private void initDialog() {
        builder = new AlertDialog.Builder(this);
        progressBar = new ProgressBar(this);
        builder.setTitle("上传到服务器");
        builder.setMessage("正在上传，请稍后");
        builder.setView(progressBar);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK always dismisses, but only after a successful publish, when isRelease is
                // true, does it also close this screen.
                dialog.dismiss();
                if (isRelease) {
                    finish();
                }
            }
        });
        alertDialog = builder.create();
    }

    /**
     * Sends the join request to HOME_BUILD_ENTER_GROUP, then shows the outcome in the dialog or in
     * a toast. fileList may be null or empty, and then no file parts are added.
     */
    private void upLoadImages(List<File> fileList) {
        if (login == null) {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        } else {
            HttpUtils httpUtils = new HttpUtils(Contants.HOME_BUILD_ENTER_GROUP) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressBar.setVisibility(View.GONE);
                    alertDialog.setMessage("发布失败，稍后重试");
                    alertDialogButton.setEnabled(true);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        // Status 1 means success and sets isRelease. Statuses 2, 0 and 9 stop the
                        // spinner and toast a reason, leaving isRelease false so OK only
                        // dismisses. Any other status changes nothing before the button is
                        // re-enabled.
                        if (status == 1) {
                            alertDialog.setMessage("发布成功");
                            progressBar.setVisibility(View.GONE);
                            isRelease = true;
                        } else if (status == 2) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(context, "项目阶段不能为空", Toast.LENGTH_SHORT).show();
                        } else if (status == 0) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
                        } else if (status == 9) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(context, "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
                        }
                        // Re-enabled for every parsed status, so the dialog can always be closed.
                        // A body that isn't valid JSON skips this line and leaves OK disabled.
                        alertDialogButton.setEnabled(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // keywords carries the ';'-joined tag string and proinfo the single chosen stage name.
            // dcontent is read from the text box at send time.
            httpUtils.addParam("userid", login.getUserId()).
                    addParams("token", login.getToken()).
                    addParams("dcontent", etContentGroup.getText().toString()).
                    addParams("keywords", textSelect).
                    addParams("pid", pid).
                    addParams("proinfo", textSingle);
            if (fileList != null && fileList.size() > 0) {
                for (int i = 0; i < fileList.size(); i++) {
                    // Parts are numbered from 1 in list order, so three files go out as photo1,
                    // photo2 and photo3, each with its own file name.
                    httpUtils.addFile("photo" + (i + 1), fileList.get(i).getName(), fileList.get(i));
                }
            }
            httpUtils.clicent();
        }
    }

    /**
     * The tag grid has three staggered columns and the stage grid four columns. The sixteen tags
     * start unselected, and releaseLease later reads each Bean's flag to find the chosen ones.
     */
    private void initType() {
        //标签
        rlvTagEnterGroup.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        //阶段
        GridLayoutManager glm = new GridLayoutManager(context, 4);
        rlvPeriodEnterGroup.setLayoutManager(glm);
        //阶段的请求http
        initPeriod();

        mTypeList.add(new Bean("欢迎找我合作", false));
        mTypeList.add(new Bean("正在攻关", false));
        mTypeList.add(new Bean("甲定乙购", false));
        mTypeList.add(new Bean("基础施工", false));
        mTypeList.add(new Bean("初步跟进", false));
        mTypeList.add(new Bean("设备进场", false));
        mTypeList.add(new Bean("甲定甲购", false));
        mTypeList.add(new Bean("主体封顶", false));
        mTypeList.add(new Bean("找到关键人", false));
        mTypeList.add(new Bean("今天来工地", false));
        mTypeList.add(new Bean("已中标", false));
        mTypeList.add(new Bean("未开工", false));
        mTypeList.add(new Bean("跟负责人沟通", false));
        mTypeList.add(new Bean("乙定乙购", false));
        mTypeList.add(new Bean("主体过半", false));
        mTypeList.add(new Bean("项目停工", false));
        MyAdapter2 myAdapter = new MyAdapter2(context, mTypeList);
        rlvTagEnterGroup.setAdapter(myAdapter);
        StringBuffer stringBuffer = new StringBuffer();

        // The adapter holds datasPeriod itself, so filling that list in initPeriod and calling
        // notify makes the stages appear.
        customAdapter = new CustomAdapter(context, datasPeriod);
        rlvPeriodEnterGroup.setAdapter(customAdapter);
        customAdapter.setOnItemClickListener(new CustomAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data, int position) {
               // Only the most recently tapped stage is kept, and it becomes the proinfo value.
               textSingle = data;
            }
        });


    }
    //项目阶段
    private void initPeriod() {

        // On success, appends each returned entry's typename to datasPeriod in server order.
        // Errors are ignored, so the stage list stays empty and the check in releaseLease blocks
        // publishing.
        HttpUtils utils = new HttpUtils(Contants.HOME_PROJECT_PERIOD) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                ProjectPeriodBean periodBean = gson.fromJson(response, ProjectPeriodBean.class);
                for (int i = 0; i < periodBean.getMsg().size(); i++) {
                    datasPeriod.add(periodBean.getMsg().get(i).getTypename());
                }
                customAdapter.notifyDataSetChanged();
            }
        };
        utils.clicent();
    }

    /**
     * Sets up a horizontal strip that shows the chosen pictures followed by the add tile.
     */
    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvAddPicGroup.setLayoutManager(manager);
        adapter = new MyAdapter();
        rlvAddPicGroup.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only picker results that carry this screen's request code are used. A matching result
        // with no data gets a toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = null;
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);//拿到数据
                for (int i = 0; i < images.size(); i++) {
                    // Accepts .png, .jpg and .jpeg paths in any case, adding each one to both
                    // parallel lists. Other files are skipped with a toast.
                    if (images.get(i).path.toLowerCase().endsWith(".png") ||
                            images.get(i).path.toLowerCase().endsWith(".jpg") ||
                            images.get(i).path.toLowerCase().endsWith(".jpeg")) {
                        list.add(images.get(i));
                        File file = new File(images.get(i).path);
                        pictures.add(file);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }
                }
                // Shrinks the picker limit to the free slots. Holding 2 and adding 3 gives 5, so
                // the limit becomes 0 and the add tile disappears.
                imagePicker.setSelectLimit(MAX_PCITURE - list.size());
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_enter_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_enter_group://发布
                // Login is checked before any validation, so a logged-out user gets this toast and
                // not the tag or stage prompts.
                if (login == null) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                releaseLease();
                break;
        }
    }

    /**
     * Its two image fields are filled in onCreateViewHolder from item_release.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView remove;

        MyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows one tile per chosen picture and, while below the cap, a trailing add tile that opens
     * the picker.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_release, parent, false);
            MyHolder holder = new MyHolder(view);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_release_goods_pic);
            holder.remove = (ImageView) view.findViewById(R.id.iv_release_remove);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // The add tile is at index list.size(). With 2 pictures, positions 0 and 1 show images
            // and position 2 opens ImageGridActivity for a result.
            if (list.size() < MAX_PCITURE && position == (list.size())) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.imageView.setImageResource(R.drawable.map_detail_icon_aid_pic);
                holder.remove.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ImageGridActivity.class);
                        startActivityForResult(intent, IMAGE_PICKER);
                    }
                });
            } else {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.remove.setVisibility(View.VISIBLE);
                holder.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the same index from both parallel lists, frees one picker slot
                        // and redraws, so the add tile comes back if it was hidden.
                        list.remove(position);
                        pictures.remove(position);
                        imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                        adapter.notifyDataSetChanged();
                    }
                });
                // Loads the local file at the stored path, center-cropped into the tile.
                Glide.with(context).load(new File(list.get(position).path)).centerCrop().into(holder.imageView);

            }
        }

        @Override
        public int getItemCount() {
            // One extra item for the add tile while under the cap: 3 pictures give 4 items, 5
            // pictures give 5.
            return list.size() < MAX_PCITURE ? list.size() + 1 : list.size();
        }
    }

}
