/*
 * Shows the device's phone and SIM contacts in a list grouped by the first letter of each name's
 * pinyin, with a side letter bar for jumping and a floating header that tracks the current group.
 * onCreateView binds the views, then initLestener loads both contact sources into parallel name
 * and number lists. It builds PinyinModel entries from the names, bubble-sorts them and gives each
 * an id equal to its sorted index before handing them to MyAdapter. The hidden item_tag text in
 * each row carries that id, which the click listener uses to find the model again. tv_select
 * toggles a select mode that the fragment and the adapter both track, and the adapter's section
 * lookups drive the side bar and the scroll header.
 */
package com.weltedor.hbprojectnet.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.contacts.PinyinModel;
import com.weltedor.hbprojectnet.contacts.SideBar;
import com.weltedor.hbprojectnet.utils.CharacterParser;
import com.weltedor.hbprojectnet.utils.PinyinComparator;

import java.util.ArrayList;

import net.sourceforge.pinyin4j.PinyinHelper;

public class ContactsFragment extends Fragment {

    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.tv_select)
    TextView tvSelect;
    @Bind(R.id.main_list)
    ListView mainList;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.top_char)
    TextView topChar;
    @Bind(R.id.top_layout)
    LinearLayout topLayout;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;
    /**
     * Created only when at least one contact was loaded, so every listener that uses it checks for
     * null first.
     */
    private MyAdapter adapter;

    //判断是否开启多选
    private boolean isNeedChecked;
    private PinyinComparator pinyinComparator = new PinyinComparator();
    private CharacterParser characterParser = new CharacterParser();
    /**
     * In select mode this is rebuilt as "---" followed by the last clicked name.
     */
    private String modelName;

    //联系人姓名
    private ArrayList<String> mContactsName = new ArrayList<>();
    //电话号码
    private ArrayList<String> mContactsNumber = new ArrayList<>();
    //集合类型实体bean
    private ArrayList<PinyinModel> contacts = new ArrayList<>();
    /**
     * Cleared and refilled on each select-mode click, so it holds only the most recently clicked
     * model.
     */
    private ArrayList<PinyinModel> contacts2 = new ArrayList<>();
    /**
     * Starting at -1 makes the first onScroll call always reset the floating header, because no
     * real first-visible index is -1.
     */
    private int lastFirstVisibleItem = -1;
    private PinyinModel model1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contacts_fragment, container, false);
        ButterKnife.bind(this, view);
        // Contacts are loaded and the adapter is built here, synchronously, each time the view is
        // created.
        initLestener();
        return view;
    }

    /**
     * Needs the views bound by ButterKnife.bind and an attached activity, because the loaders call
     * getActivity().
     */
    private void initLestener() {


        /**
         * 添加侧边栏滑动事件
         */
        sidrbar.setTextView(dialog);
        // Touching a letter jumps the list to the first row of that group; a letter with no
        // contacts gives -1 and the list stays where it is.
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter == null) return;
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mainList.setSelection(position);
                }
            }
        });


        // Phone contacts are read before SIM contacts, and both are appended to the same parallel
        // lists; the sort below decides the final order.
        getPhoneContacts();
        getSIMContacts();


        //这是判断是否有通讯录数据
        if (mContactsName.isEmpty()) {
            Toast.makeText(getContext(), "通讯录为空！", Toast.LENGTH_SHORT).show();
        } else {
            //数据实体，拿个集合装起来
            ArrayList<PinyinModel> tmp = new ArrayList<>();
            //设置通讯录折叠索引的内容
            for (int i = 0; i < mContactsName.size(); i++) {
                System.out.println("mContactsName姓名：" + i + " " + mContactsName.get(i));
                PinyinModel pinyinModel = new PinyinModel();
                // The result of getSelling must be non-empty, because substring(0, 1) throws on an
                // empty string; its first character, upper-cased, picks the group, e.g. a result
                // starting with "z" gives "Z" and one starting with "1" gives "#".
                pinyinModel.setWhole(mContactsName.get(i));
                //这里是获取的联系人姓名拼音第一个字母
                String sortString = characterParser.getSelling(mContactsName.get(i)).substring(0, 1).toUpperCase();
                //然后设置几个属性  whole:全名     first：拼音首字母
                if (sortString.matches("[A-Z]")) {
                    pinyinModel.setFirst(sortString.toUpperCase());
                } else {
                    //如果不是A-Z即：#
                    pinyinModel.setFirst("#");
                }
                tmp.add(pinyinModel);
            }

            //排序
            contacts = sortContacts(tmp);
            //加入索引
            for (int i = 0; i < contacts.size(); i++) {
                // Ids are reassigned to the final sorted index, overwriting any set during
                // sorting, so a row's tag equals its position in contacts.
                contacts.get(i).setId(i);
                System.out.println("contacts姓名：" + i + " " + contacts.get(i).getWhole());
            }
            // The adapter keeps this same list object, so changes to the checked flag on its
            // models show after notifyDataSetChanged.
            adapter = new MyAdapter(getContext(), contacts);
            mainList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }


        /**
         * item点击事件
         */
        mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The hidden item_tag text holds the model's id, which equals its index in
                // contacts, so it is parsed back into an index.
                TextView tagView = (TextView) view.findViewById(R.id.item_tag);
                String tagText = tagView.getText().toString();
                int ii = Integer.valueOf(tagText);

                model1 = contacts.get(ii);
                // Outside select mode a click only shows the name; inside it, the click flips the
                // checked flag that getView draws as the round check image.
                if (!isNeedChecked) {
                    Toast.makeText(getContext(), model1.getWhole(), Toast.LENGTH_SHORT).show();
                } else {
                    contacts.get(position).setChecked(!(contacts.get(position)).isChecked());
                    adapter.notifyDataSetChanged();
                    // contacts2 is cleared before each add, so the loop below leaves modelName as
                    // "---" plus the clicked contact's full name.
                    contacts2.clear();
                    contacts2.add(model1);

                    modelName = "";

                    for (int j = 0; j < contacts2.size(); j++) {
                        model1 = contacts2.get(j);
                        modelName += "---" + model1.getWhole();
                    }
                }

            }
        });


        /**
         * 滚动时更新顶部悬浮的字母栏
         */

        mainList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (adapter == null) {
                    return;
                }
                // Sections are character codes: a first letter "B" gives 66, and section + 1 asks
                // for the first "C" row; if there is no "C" group the lookup returns -1 and the
                // push-up below is skipped.
                int section = adapter.getSectionForPosition(firstVisibleItem);
                int nextSecPosition = adapter.getPositionForSection(section + 1);
                // The header is reset to margin 0 and relabelled with the current group letter
                // only when the top row changes.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
                    params.topMargin = 0;
                    topLayout.setLayoutParams(params);
                    topChar.setText(String.valueOf((char) section));
                }
                // When the next group starts right under the top row, the header is pushed up as
                // that row scrolls away: with a 40 px header and the row's bottom at 25 px,
                // topMargin becomes -15.
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = topLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            topLayout.setLayoutParams(params);
                        } else {
                            // The margin is restored only if it was moved, which avoids a layout
                            // pass on every scroll frame.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                topLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });

    }
    /**
     * Renders PinyinModel rows over the list it is given, and keeps its own select-mode flag that
     * onViewClicked sets alongside the fragment's.
     */
    private class MyAdapter extends BaseAdapter {

        private ArrayList<PinyinModel> list = new ArrayList<PinyinModel>();
        private Context context;

        private LayoutInflater inflater;

        public MyAdapter(Context context, ArrayList<PinyinModel> list) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            // Keeps the caller's list object itself, so flags changed on the fragment's contacts
            // show on the next refresh.
            this.list = list;

        }

        private boolean isNeedCheck;

        public boolean isNeedCheck() {
            return isNeedCheck;
        }

        public void setNeedCheck(boolean isNeedCheck) {

            this.isNeedCheck = isNeedCheck;
        }

        /**
         * Replaces the shown list and redraws; the section lookups then work on the new list.
         */
        public void updateView(ArrayList<PinyinModel> slist) {

            this.list = slist;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // Rows are recycled, so each branch below sets visibility and text explicitly to
            // overwrite the previous row's state.
            if (convertView == null) {
                view = inflater.inflate(R.layout.list_item, null);
            } else {
                view = convertView;
            }

            //分组首字母
            TextView first = (TextView) view.findViewById(R.id.item_first);

            //是否显示拼音首字母内容
            first.setText(list.get(position).getFirst());
            // The group letter shows only on the first row of each group: firsts A, A, B give
            // visible, gone, visible, each compared case-insensitively with the row above.
            if (position == 0) {
                first.setVisibility(View.VISIBLE);
            } else {
                if (list.get(position).getFirst().equalsIgnoreCase(list.get(position - 1).getFirst())) {
                    first.setVisibility(View.GONE);
                } else {
                    first.setVisibility(View.VISIBLE);
                }
            }

            ImageView iv_user_item_check = (ImageView) view.findViewById(R.id.iv_user_item_check);
            PinyinModel pinyinModel = list.get(position);

            if (isNeedCheck) {
                iv_user_item_check.setVisibility(View.VISIBLE);
                if (pinyinModel.isChecked()) {
                    iv_user_item_check.setImageResource(R.drawable.round_checked);
                } else {
                    iv_user_item_check.setImageResource(R.drawable.round_unchecked);
                }
            } else {
                iv_user_item_check.setVisibility(View.GONE);
            }

            //联系人姓名
            TextView text = (TextView) view.findViewById(R.id.item_text);
            text.setText(list.get(position).getWhole());
            //隐藏的索引，点击时用来取回对应的联系人
            TextView tag = (TextView) view.findViewById(R.id.item_tag);
            // The id is stored as text and parsed back with Integer.valueOf in the item click
            // listener.
            tag.setText("" + list.get(position).getId());
            return view;
        }

        /**
         * 获取拼音首字母在ASCII位置
         */
        public int getSectionForPosition(int position) {

            // Returns the char code of the first letter, e.g. 66 for "B" or 35 for "#", which the
            // side bar and the scroll header use as a section number.
            return list.get(position).getFirst().charAt(0);
        }

        /**
         * 获取英文字母首次出现的位置
         */
        public int getPositionForSection(int section) {

            // A linear scan from the top for the first row whose upper-cased first letter equals
            // the section code; the result is -1 when none matches, including for an empty list.
            for (int i = 0; i < getCount(); i++) {

                String sortStr = list.get(i).getFirst();
                char firstChar = sortStr.toUpperCase().charAt(0);

                if (firstChar == section) {
                    return i;
                }

            }

            return -1;
        }

    }


    /**
     * 根据关键字查询
     */
    private synchronized ArrayList<PinyinModel> changeContactsList(String keyword) {

        // Builds a new filtered list without changing contacts; keyword must be non-empty, because
        // charAt(0) throws otherwise.
        ArrayList<PinyinModel> newcontacts = new ArrayList<>();

        for (int i = 0; i < contacts.size(); i++) {

            PinyinModel p = contacts.get(i);

            //首字符有拼音，即中文
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(keyword.charAt(0));
            // A first character that has Hanyu pinyin readings matches against the full name only.
            if (pinyinArray != null) {

                if (p.getWhole().contains(keyword)) {
                    newcontacts.add(p);
                }

            } else {//非中文

                // A single non-Chinese character is matched against the pinyin of "#" group
                // entries and against the first letter of all others; contains is case-sensitive,
                // so "a" does not match group "A".
                if (keyword.length() == 1) {

                    if (p.getFirst().equalsIgnoreCase("#")) {

                        if (p.getPingyin().contains(keyword)) {
                            newcontacts.add(p);
                        }

                    } else {

                        if (p.getFirst().contains(keyword)) {
                            newcontacts.add(p);
                        }

                    }

                } else {

                    // Longer keywords match if they are a substring of the initials, the full
                    // pinyin or the name.
                    if (p.getFirsts().contains(keyword) || p.getPingyin().contains(keyword) || p.getWhole().contains(keyword)) {
                        newcontacts.add(p);
                    }

                }

            }

        }

        return newcontacts;

    }


    /**
     * 对list进行排序
     */
    private ArrayList<PinyinModel> sortContacts(ArrayList<PinyinModel> sortlist) {

        // This is an in-place bubble sort on getFirsts, ignoring case: each outer pass moves the
        // largest remaining entry to the end and l shrinks so the sorted tail is not compared
        // again, e.g. "ZS", "LS" become "LS", "ZS". The input list itself is returned.
        int j = 0;

        int l = sortlist.size();

        for (int i = 0; i < sortlist.size(); i++) {

            for (j = 0; j < l - 1; j++) {

                PinyinModel p1 = sortlist.get(j);
                PinyinModel p2 = sortlist.get(j + 1);
                // Equal keys also swap, so entries with the same key can change their relative
                // order.
                if ((p1.getFirsts()).compareToIgnoreCase(p2.getFirsts()) >= 0) {
                    sortlist.set(j, p2);
                    p1.setId(j + 1);
                    sortlist.set(j + 1, p1);
                }
            }

            l--;
        }
        return sortlist;

    }

    // 要获取的列
    private static final String[] PHONES_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };
    /**
     * These are indexes into PHONES_PROJECTION, so they must follow its column order.
     */
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    private static final int PHONES_NUMBER_INDEX = 1;

    /*
    * 得到手机通讯录联系人信息
    *
    * */
    private void getPhoneContacts() {
        // getActivity() returns null before the fragment is attached, so this must run while it is
        // attached.
        ContentResolver resolver = getActivity().getContentResolver();
        Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PHONES_PROJECTION, null, null, null);
        // 游标不为空时遍历
        if (phones != null) {

            while (phones.moveToNext()) {

                String phoneNumber = phones.getString(PHONES_NUMBER_INDEX);
                // Rows with no number are skipped entirely, name included, which keeps names and
                // numbers index-aligned; e.g. "+86 138 0000 0000" becomes "13800000000".
                if (!TextUtils.isEmpty(phoneNumber)) {
                    //去除去除+86区号及空格
                    phoneNumber = phoneNumber.replaceAll("(\\+86|\\s)", "");
                } else {
                    continue;
                }
                //联系人名称
                String userName = phones.getString(PHONES_DISPLAY_NAME_INDEX);

                mContactsNumber.add(phoneNumber);
                mContactsName.add(userName);

            }

            // The cursor is closed only after all rows are read; a null cursor leaves both lists
            // unchanged.
            phones.close();
        }
    }

    /*
    * 得到手机SIM卡联系人信息
    *
    * */

    private void getSIMContacts() {
        ContentResolver resolver = getActivity().getContentResolver();
        // 获取Sims卡联系人
        Uri uri = Uri.parse("content://icc/adn");
        // The same projection and index constants as the phone query are used, so columns are read
        // by the same positions.
        Cursor phone = resolver.query(uri, PHONES_PROJECTION, null, null, null);

        if (phone != null) {
            while (phone.moveToNext()) {
                //获取手机号
                String phoneNumber = phone.getString(PHONES_NUMBER_INDEX);
                //判断手机号是否为空
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // The same +86 and whitespace stripping as for phone contacts, so numbers from
                    // both sources share one format.
                    phoneNumber = phoneNumber.replaceAll("(\\+86|\\s)", "");
                } else {
                    continue;
                }
                //sim卡名字
                String userName = phone.getString(PHONES_DISPLAY_NAME_INDEX);
                mContactsNumber.add(phoneNumber);
                mContactsName.add(userName);
            }
            phone.close();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_ok, R.id.tv_select})
    public void onViewClicked(View view) {
        // Only tv_select has a case; a tv_ok click matches none and does nothing.
        switch (view.getId()) {
            case R.id.tv_select:
                // With no contacts there is no adapter, so select mode cannot be turned on.
                if (adapter == null) return;
                if (isNeedChecked) {
                    adapter.setNeedCheck(false);
                    isNeedChecked = false;
                } else {
                    adapter.setNeedCheck(true);
                    isNeedChecked = true;
                }
                // Redraws so each row shows or hides its check image for the new mode.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
