package com.weltedor.hbprojectnet.contacts;

import com.weltedor.hbprojectnet.utils.CharacterParser;

/**
 * One contact of the A-Z list. whole is the name, first its group letter (A-Z or "#"); the pinyin
 * and the initials follow from whole.
 */
public class PinyinModel {

    private static final CharacterParser parser = new CharacterParser();

    private int id;
    private String whole;
    private String first;
    private String pingyin;
    private String firsts;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWhole() {
        return whole;
    }

    /**
     * Also sets the pinyin ("张三" gives "zhangsan") and the initials ("zs"); characters that are
     * not Chinese stand for themselves in both.
     */
    public void setWhole(String whole) {
        this.whole = whole;
        pingyin = parser.getSelling(whole);
        StringBuilder sb = new StringBuilder();
        for (char c : whole.toCharArray()) {
            sb.append(parser.getSelling(String.valueOf(c)).charAt(0));
        }
        firsts = sb.toString();
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getPingyin() {
        return pingyin;
    }

    public String getFirsts() {
        return firsts;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
