// Stand-in for the bigkoo Android-PickerView OptionsPickerView (not served): a dialog with two lists (options 1, and the options 2 of the chosen option 1) whose confirm button reports the chosen indexes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the library's scrolling wheels, this stub shows a dialog at the bottom of the screen with
 * two plain single-choice lists, and any third level is dropped: setSelectOptions ignores option3,
 * and the listener always gets 0 as options3.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private List<T> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private boolean linkage;
    private int selected1;
    private int selected2;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    /** With linkage, the second list shows options2Items.get(chosen option 1); without, options2Items.get(0). */
    public void setPicker(ArrayList<T> options1Items, ArrayList<List<String>> options2Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.linkage = linkage;
    }

    /** Lists do not wrap around, so cyclic wheels have nothing to switch here. */
    public void setCyclic(boolean cyclic) {
    }

    /**
     * The three-argument form is ignored as well, whereas the library uses it to set wrapping for
     * each wheel on its own.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected1 = option1;
        selected2 = option2;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button("取消");
        TextView confirm = button("确定");
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout lists = new LinearLayout(context);
        final ListView list1 = new ListView(context);
        final ListView list2 = new ListView(context);
        list1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list2.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        List<String> names = new ArrayList<>();
        for (T item : options1Items) {
            names.add(text(item));
        }
        list1.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        selected1 = Math.max(0, Math.min(selected1, names.size() - 1));
        list1.setItemChecked(selected1, true);
        fillSecond(list2);
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (linkage && position != selected1) {
                    selected2 = 0;
                }
                selected1 = position;
                fillSecond(list2);
            }
        });
        list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected2 = position;
            }
        });
        int height = Math.round(240 * context.getResources().getDisplayMetrics().density);
        lists.addView(list1, new LinearLayout.LayoutParams(0, height, 1f));
        lists.addView(list2, new LinearLayout.LayoutParams(0, height, 1f));
        root.addView(lists);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(selected1, selected2, 0);
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void fillSecond(ListView list2) {
        int row = linkage ? selected1 : 0;
        List<String> items = row < options2Items.size() ? options2Items.get(row) : Collections.<String>emptyList();
        list2.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        selected2 = Math.max(0, Math.min(selected2, items.size() - 1));
        list2.setItemChecked(selected2, true);
    }

    private TextView button(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFF1E88E5);
        button.setTextSize(16);
        button.setPadding(40, 28, 40, 28);
        return button;
    }

    /** An option's label: its getPickerViewText() when it has one, else toString(). */
    private static String text(Object item) {
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }
}
