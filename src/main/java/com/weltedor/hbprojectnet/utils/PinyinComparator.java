package com.weltedor.hbprojectnet.utils;

import com.weltedor.hbprojectnet.contacts.PinyinModel;

import java.util.Comparator;

/**
 * Orders contacts by their letter A-Z with "#" last, then by pinyin.
 */
public class PinyinComparator implements Comparator<PinyinModel> {

    @Override
    public int compare(PinyinModel o1, PinyinModel o2) {
        boolean other1 = "#".equals(o1.getFirst());
        boolean other2 = "#".equals(o2.getFirst());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return o1.getPingyin().compareToIgnoreCase(o2.getPingyin());
    }
}
