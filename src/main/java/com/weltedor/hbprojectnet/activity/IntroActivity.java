/*
 * Lets the user write an intro text and attach up to five jpg, jpeg or png images, then returns
 * both to the caller. initListener configures the shared ImagePicker and empties its crop cache.
 * The grid adapter shows the picked images plus an add tile that opens ImageGridActivity.
 * onActivityResult appends accepted picks to list, for display, and to pictures, as File objects,
 * in step, then lowers the picker's limit by what is held. Saving posts pictures as a sticky
 * EventBus event and returns the text as "details" through setResult.
 */
package com.weltedor.hbprojectnet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.bean.Login;
import com.weltedor.hbprojectnet.bean.PicEventBean;
import com.weltedor.hbprojectnet.utils.ImageLoaderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntroActivity extends AppCompatActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_save_intro)
    TextView tvSaveIntro;
    @Bind(R.id.et_content_intro)
    EditText etContentIntro;
    @Bind(R.id.rlv_pic_intro)
    RecyclerView rlvPicIntro;
    private Context mContext;
    private static final int IMAGE_PICKER = 1000;
    private MyAdapter adapter;
    /**
     * Backs the grid; index i here matches index i in pictures.
     */
    List<ImageItem> list = new ArrayList<>();
    private boolean isRelease = false;
    /**
     * Upper bound on attached images; it drives the picker limit, the add tile and the item count.
     */
    private final int MAX_PCITURE = 5;
    private ArrayList<ImageItem> images;
    /**
     * Kept parallel to list: every add and remove touches both at the same index.
     */
    private List<File> pictures = new ArrayList<>();
    private Login login = MyApplication.getLogin();
    private ProgressBar progressBar;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private Button alertDialogButton;
    private ArrayList<String> pic = new ArrayList<>();
    /**
     * ImagePicker.getInstance returns a shared instance, so the settings made here and the limit
     * changes below apply to the picker screen it opens.
     */
    private ImagePicker imagePicker;
    private String filell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);
        mContext = this;
        initListener();
        initData();

    }

    private void initData() {
        // Three columns, so five images plus the add tile fill two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rlvPicIntro.setLayoutManager(manager);
        adapter = new MyAdapter();
        rlvPicIntro.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_save_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save_intro:
                // The intent only carries the text back; setResult delivers its extras to the
                // activity that started this one, and MyRewordActivity is not launched.
                Intent intent1 = new Intent(mContext, MyRewordActivity.class);
                intent1.putExtra("details", etContentIntro.getText().toString());
                PicEventBean picEventBean = new PicEventBean(pictures);
                // A sticky post keeps the event, so a subscriber that registers after this screen
                // finishes still receives the file list.
                EventBus.getDefault().postSticky(picEventBean);
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }

    }

    private void initListener() {
        imagePicker = ImagePicker.getInstance();
        //使用多选模式
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());   //设置图片加载器
        //显示拍照按钮
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(MAX_PCITURE);    //选中数量限制
        // Output size for the picker's crop step, in pixels.
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        //清空裁剪缓存目录中的文件
        File file = imagePicker.getCropCacheFolder(this);
        // listFiles returns null when the folder does not exist or cannot be read, hence the
        // check; only plain files are deleted, not subfolders.
        File[] file1 = file.listFiles();
        if (file1 != null) {
            for (int i = 0; i < file1.length; i++) {
                if (file1[i].isFile()) {
                    file1[i].delete();
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Results are handled only for the picker's RESULT_CODE_ITEMS; any other code is ignored
        // without feedback.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The request code check ignores results from any other launch that reuses the
            // picker's result code.
            if (data != null && requestCode == IMAGE_PICKER) {
                images = null;
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Each path is lower-cased before the extension test. For example, picks a.jpg,
                // b.gif and c.PNG add a.jpg and c.PNG and show one toast for b.gif.
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).path.toLowerCase().endsWith(".jpg") || images.get(i).path.toLowerCase().endsWith(".jpeg")
                            || images.get(i).path.toLowerCase().endsWith(".png")) {
                        list.add(images.get(i));
                        File file = new File(images.get(i).path);
                        pictures.add(file);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }
                }
                // With 2 images held the next picker session allows 3 more, so the total stays at
                // most 5.
                imagePicker.setSelectLimit(MAX_PCITURE - list.size());
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }

        }


    }


    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_release, parent, false);
            MyHolder holder = new MyHolder(view);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_release_goods_pic);
            holder.remove = (ImageView) view.findViewById(R.id.iv_release_remove);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            // The slot just past the last image is the add tile, shown only while fewer than five
            // images are held.
            if (list.size() < MAX_PCITURE && position == list.size()) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.imageView.setImageResource(R.drawable.map_detail_icon_aid_pic);
                holder.remove.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, IMAGE_PICKER);
                    }
                });
            } else {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.remove.setVisibility(View.VISIBLE);
                holder.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position was captured at bind time; notifyDataSetChanged rebinds every
                        // item, so later taps see updated positions. Removing from both lists
                        // keeps them aligned, and the limit rises by one.
                        list.remove(position);
                        pictures.remove(position);
                        imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                        adapter.notifyDataSetChanged();
                    }
                });
                // Images load from the local file path, center-cropped into the cell.
                Glide.with(mContext).load(new File(list.get(position).path)).centerCrop().into(holder.imageView);//加载图片显示
            }
        }

        @Override
        public int getItemCount() {

            // With 3 images there are 4 items (3 plus the add tile); with 5 there are exactly 5
            // and no tile.
            return list.size() < MAX_PCITURE ? list.size() + 1 : list.size();
        }
    }

    /**
     * Both views are found once in onCreateViewHolder and reused on each bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView remove;

        MyHolder(View itemView) {
            super(itemView);

        }
    }
}
