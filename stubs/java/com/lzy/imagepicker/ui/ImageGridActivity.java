// Stand-in for lzy ImagePicker's ImageGridActivity (not served): lists the images in the pictures folder as checkable rows and returns the chosen ones.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Unlike the library's image grid with folder switching and preview, this stub shows one scrolling
 * list of rows, each with a thumbnail, a file name and, in multi mode, a check box.
 */
public class ImageGridActivity extends Activity {

    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImagePicker picker;
    private TextView title;
    private BaseAdapter adapter;
    private int thumbSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        thumbSize = dp(64);
        // The library queries the media store for images in every folder; this stub only walks the
        // public Pictures directory and its subfolders, sorted by file name, on the main thread,
        // and asks for no storage permission, so a folder it cannot list gives no images.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(12), dp(4), dp(4), dp(4));
        title = new TextView(this);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button done = new Button(this);
        done.setText("完成");
        done.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        bar.addView(done);
        root.addView(bar);

        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        list.setEmptyView(empty);
        adapter = new RowAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(images.get(position));
            }
        });
        setContentView(root);
        updateTitle();
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif")) {
                ImageItem item = new ImageItem();
                item.name = file.getName();
                item.path = file.getAbsolutePath();
                item.size = file.length();
                images.add(item);
            }
        }
    }

    private void toggle(ImageItem item) {
        // In single mode a tap returns that image at once, whereas the library first opens its
        // cropper when cropping is on.
        if (!picker.isMultiMode()) {
            selected.add(item);
            finishWithSelection();
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        updateTitle();
        adapter.notifyDataSetChanged();
    }

    private void updateTitle() {
        title.setText(picker.isMultiMode()
                ? "选择图片 " + selected.size() + "/" + picker.getSelectLimit() : "选择图片");
    }

    private void finishWithSelection() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(selected));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private void showThumb(ImageItem item, ImageView view) {
        // The library always draws thumbnails through the app's ImageLoader; when none is set this
        // stub decodes the file itself, halving until the next halving would drop the shorter side
        // below thumbSize, so 4000×3000 with a 128-pixel thumb gives inSampleSize 16.
        if (picker.getImageLoader() != null) {
            picker.getImageLoader().displayImage(this, item.path, view, thumbSize, thumbSize);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, options);
        options.inSampleSize = 1;
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= thumbSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        view.setImageBitmap(BitmapFactory.decodeFile(item.path, options));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static class Row {
        ImageView thumb;
        TextView name;
        CheckBox check;
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row;
            if (convertView == null) {
                LinearLayout layout = new LinearLayout(ImageGridActivity.this);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.setPadding(dp(8), dp(4), dp(8), dp(4));
                row = new Row();
                row.thumb = new ImageView(ImageGridActivity.this);
                row.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                layout.addView(row.thumb, new LinearLayout.LayoutParams(thumbSize, thumbSize));
                row.name = new TextView(ImageGridActivity.this);
                row.name.setPadding(dp(8), 0, dp(8), 0);
                layout.addView(row.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                row.check = new CheckBox(ImageGridActivity.this);
                row.check.setClickable(false);
                row.check.setFocusable(false);
                row.check.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
                layout.addView(row.check);
                layout.setTag(row);
                convertView = layout;
            } else {
                row = (Row) convertView.getTag();
            }
            ImageItem item = images.get(position);
            row.name.setText(item.name);
            row.check.setChecked(selected.contains(item));
            showThumb(item, row.thumb);
            return convertView;
        }
    }
}
